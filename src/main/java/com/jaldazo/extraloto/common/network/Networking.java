/*
 * Opens the mod's single network channel, registers three server-to-client and three
 * client-to-server messages on it, and sends messages through it. register must run before either
 * send method, because the channel field is only set there.
 */
package com.jaldazo.extraloto.common.network;

import com.jaldazo.extraloto.common.network.packet.C2SSetPriceLotoPacket;
import com.jaldazo.extraloto.common.network.packet.C2SSkipLotoPacket;
import com.jaldazo.extraloto.common.network.packet.C2SStartLotoPacket;
import com.jaldazo.extraloto.common.network.packet.S2CErrorLotoPacket;
import com.jaldazo.extraloto.common.network.packet.S2CSetPriceLotoPacket;
import com.jaldazo.extraloto.common.network.packet.S2CStartLotoPacket;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;

public class Networking {
    private SimpleNetworkWrapper INSTANCE;

    /**
     * Ids are handed out in registration order starting at 0. The error, price and start messages
     * to the client get 0 to 2, and the price, start and skip messages to the server get 3 to 5.
     * Both sides must register in this same order for the ids to match.
     */
    private int packetId = 0;

    private int nextId() {
        return packetId++;
    }

    public void register() {
        INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("extraloto");

        INSTANCE.registerMessage(S2CErrorLotoPacket.Handler.class, S2CErrorLotoPacket.class, nextId(), Side.CLIENT);
        INSTANCE.registerMessage(S2CSetPriceLotoPacket.Handler.class, S2CSetPriceLotoPacket.class, nextId(), Side.CLIENT);
        INSTANCE.registerMessage(S2CStartLotoPacket.Handler.class, S2CStartLotoPacket.class, nextId(), Side.CLIENT);

        INSTANCE.registerMessage(C2SSetPriceLotoPacket.Handler.class, C2SSetPriceLotoPacket.class, nextId(), Side.SERVER);
        INSTANCE.registerMessage(C2SStartLotoPacket.Handler.class, C2SStartLotoPacket.class, nextId(), Side.SERVER);
        INSTANCE.registerMessage(C2SSkipLotoPacket.Handler.class, C2SSkipLotoPacket.class, nextId(), Side.SERVER);
    }

    public void sendToPlayerClient(IMessage message, EntityPlayerMP player) {
        this.INSTANCE.sendTo(message, player);
    }

    public void sendToServer(IMessage message) {
        this.INSTANCE.sendToServer(message);
    }
}
