/*
 * Carries a loto position and a requested price from client to server. On the server the handler
 * looks up the tile at that position in the sender's world. When it is a loto, it sets the price
 * only if the sender owns the loto and the price lies within the configured minimum and maximum,
 * both inclusive. Either way it sends the price now in force back to the sender.
 */
package com.jaldazo.extraloto.common.network.packet;

import com.jaldazo.extraloto.ExtraLoto;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.config.CommonConfig;
import com.jaldazo.extraloto.common.proxy.Proxy;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

/**
 * Client-to-server message with the price the owner typed for the loto at x, y, z.
 */
public class C2SSetPriceLotoPacket implements IMessage {

    private int x;
    private int y;
    private int z;
    private int price;

    /**
     * Empty constructor for the network side, which then fills the fields through fromBytes.
     */
    public C2SSetPriceLotoPacket() {
    }

    public C2SSetPriceLotoPacket(int x, int y, int z, int price) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.price = price;
    }

    /**
     * Four ints, x, y, z and price, in the same order that fromBytes reads them.
     */
    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
        buf.writeInt(this.price);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        this.price = buf.readInt();
    }

    public static class Handler implements IMessageHandler<C2SSetPriceLotoPacket, IMessage> {

        @Override
        public IMessage onMessage(C2SSetPriceLotoPacket message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            TileEntity tile = player.field_70170_p.func_147438_o(message.x, message.y, message.z);

            if (tile instanceof TileEntityLoto) {
                TileEntityLoto loto = (TileEntityLoto) tile;
                CommonConfig config = Proxy.getConfig();

                // With a minimum of 100 and a maximum of 1000, a price of 50 or 1001 leaves the
                // old price, while 100 and 1000 are both accepted.
                if (player.func_110124_au().equals(loto.getOwnerUUID()) && message.price >= config.getMinPrice() && message.price <= config.getMaxPrice()) {
                    loto.setPrice(message.price);
                }
                // The price in force goes back every time, so a refused price springs back.
                ExtraLoto.getInstance().getNetworking().sendToPlayerClient(new S2CSetPriceLotoPacket(loto.getPrice()), player);
            }
            return null;
        }
    }
}
