/*
 * Carries a loto position from client to server so that the spin there can end early. The handler
 * looks up the tile in the sender's world. It calls finishSpin only when that tile is a loto that
 * is spinning and the sender is its pending player. Anything else is dropped without a reply.
 */
package com.jaldazo.extraloto.common.network.packet;

import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

/**
 * Client-to-server message asking to finish the sender's spin on the loto at x, y, z now.
 */
public class C2SSkipLotoPacket implements IMessage {

    private int x;
    private int y;
    private int z;

    /**
     * Empty constructor for the network side, which then fills the fields through fromBytes.
     */
    public C2SSkipLotoPacket() {
    }

    public C2SSkipLotoPacket(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Three ints in the order that fromBytes reads them.
     */
    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
    }

    public static class Handler implements IMessageHandler<C2SSkipLotoPacket, IMessage> {

        @Override
        public IMessage onMessage(C2SSkipLotoPacket message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            TileEntity tile = player.field_70170_p.func_147438_o(message.x, message.y, message.z);

            // Only the player the loto is spinning for may skip; finishSpin also stops the timer.
            if (tile instanceof TileEntityLoto && ((TileEntityLoto) tile).isSpinning()
                    && player.func_110124_au().equals(((TileEntityLoto) tile).getPendingPlayerUUID())) {
                ((TileEntityLoto) tile).finishSpin();
            }
            // Returning null sends no reply.
            return null;
        }
    }
}
