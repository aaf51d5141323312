/*
 * Carries two strings from server to client and, on arrival, hands them to an open LotoGui as its
 * error and request text. The sender uses the two-argument constructor, while the receiving side
 * builds an empty packet and fills it through fromBytes before Handler runs.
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

public class S2CErrorLotoPacket implements IMessage {

    private String error;
    private String request;

    /**
     * The network framework needs this no-argument constructor to create the packet before it
     * calls fromBytes.
     */
    public S2CErrorLotoPacket() {
    }

    public S2CErrorLotoPacket(String error, String request) {
        this.error = error;
        this.request = request;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // fromBytes reads the strings back in this same order, so changing only one side would
        // swap the error and request values.
        ByteBufUtils.writeUTF8String(buf, this.error);
        ByteBufUtils.writeUTF8String(buf, this.request);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.error = ByteBufUtils.readUTF8String(buf);
        this.request = ByteBufUtils.readUTF8String(buf);
    }

    public static class Handler implements IMessageHandler<S2CErrorLotoPacket, IMessage> {

        @Override
        public IMessage onMessage(S2CErrorLotoPacket message, MessageContext ctx) {
            GuiScreen currentScreen = Minecraft.func_71410_x().field_71462_r;
            // If another screen is open, or none, the message is dropped and nothing is kept for
            // later.
            if (currentScreen instanceof LotoGui) {
                LotoGui lotoGui = (LotoGui) currentScreen;
                lotoGui.setError(message.error);
                lotoGui.setRequest(message.request);
            }
            // Returning null sends no reply packet.
            return null;
        }
    }
}
