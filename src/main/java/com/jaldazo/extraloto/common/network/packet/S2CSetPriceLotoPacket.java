/*
 * Sends an int price from server to client and, if a LotoOwnerGui is open, stores it there through
 * setLocalPrice. The price is written as a four-byte int and read back the same way.
 */
package com.jaldazo.extraloto.common.network.packet;

import com.jaldazo.extraloto.client.gui.LotoOwnerGui;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class S2CSetPriceLotoPacket implements IMessage {

    private int price;

    public S2CSetPriceLotoPacket() {
    }

    public S2CSetPriceLotoPacket(int price) {
        this.price = price;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.price);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.price = buf.readInt();
    }

    public static class Handler implements IMessageHandler<S2CSetPriceLotoPacket, IMessage> {

        @Override
        public IMessage onMessage(S2CSetPriceLotoPacket message, MessageContext context) {
            GuiScreen currentScreen = Minecraft.func_71410_x().field_71462_r;
            // Any other open screen, or none, leaves the price undelivered, and nothing is queued
            // for later.
            if (currentScreen instanceof LotoOwnerGui) {
                LotoOwnerGui lotoOwnerGui = (LotoOwnerGui) currentScreen;
                lotoOwnerGui.setLocalPrice(message.price);
            }
            // Returning null sends no reply packet back to the server.
            return null;
        }
    }
}
