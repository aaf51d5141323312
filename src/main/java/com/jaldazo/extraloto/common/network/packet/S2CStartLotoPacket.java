/*
 * Tells the client to start a spin on an open LotoGui, carrying a length in seconds, a reward item
 * stack and a rarity number. The values go from the constructor through toBytes onto the wire,
 * then through fromBytes into Handler, which passes all three to startSpin.
 */
package com.jaldazo.extraloto.common.network.packet;

import com.jaldazo.extraloto.client.gui.LotoGui;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

public class S2CStartLotoPacket implements IMessage {

    private int animationSeconds;
    private ItemStack rewardItemStack;
    /**
     * Written and read as a plain int, with no range check on either side.
     */
    private int rarity;

    public S2CStartLotoPacket() {
    }

    public S2CStartLotoPacket(int animationSeconds, ItemStack rewardItemStack, int rarity) {
        this.animationSeconds = animationSeconds;
        this.rewardItemStack = rewardItemStack;
        this.rarity = rarity;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The layout is int, item stack, int, and fromBytes must read in exactly this order or the
        // stack bytes would be misread as integers.
        buf.writeInt(this.animationSeconds);
        ByteBufUtils.writeItemStack(buf, this.rewardItemStack);
        buf.writeInt(this.rarity);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.animationSeconds = buf.readInt();
        this.rewardItemStack = ByteBufUtils.readItemStack(buf);
        this.rarity = buf.readInt();
    }

    public static class Handler implements IMessageHandler<S2CStartLotoPacket, IMessage> {

        @Override
        public IMessage onMessage(S2CStartLotoPacket message, MessageContext context) {
            GuiScreen currentScreen = Minecraft.func_71410_x().field_71462_r;
            // With no LotoGui open, the spin and reward display are skipped.
            if (currentScreen instanceof LotoGui) {
                LotoGui lotoGui = (LotoGui) currentScreen;
                lotoGui.startSpin(message.animationSeconds, message.rewardItemStack, message.rarity);
            }
            return null;
        }
    }
}
