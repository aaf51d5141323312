/*
 * Handles a player's request to play the loto at a position. The server checks the game switch,
 * the spin state, the loto's own start conditions and the player's balance, and answers the first
 * failure with an error packet. On success it takes the price and pays the owner of a non-creative
 * loto, less commission. It then draws a reward slot, records the pending spin on the tile with a
 * timer that calls finishSpin, and sends the player the animation data.
 */
package com.jaldazo.extraloto.common.network.packet;

import com.jaldazo.extraloto.ExtraLoto;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.config.CommonConfig;
import com.jaldazo.extraloto.common.proxy.Proxy;
import com.jaldazo.extraloto.common.util.Utils;
import com.jaldazo.extraloto.server.util.TaskTimer;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import economy.Economy;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

/**
 * Client-to-server message: the sender pays the price of the loto at x, y, z and plays.
 */
public class C2SStartLotoPacket implements IMessage {

    /**
     * One generator shared by every handler call.
     */
    private static final Random RANDOM = new Random();

    private int x;
    private int y;
    private int z;

    public C2SStartLotoPacket() {
    }

    public C2SStartLotoPacket(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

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

    public static class Handler implements IMessageHandler<C2SStartLotoPacket, IMessage> {

        @Override
        public IMessage onMessage(C2SStartLotoPacket message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            TileEntity tile = player.field_70170_p.func_147438_o(message.x, message.y, message.z);

            if (!(tile instanceof TileEntityLoto)) {
                return null;
            }
            TileEntityLoto loto = (TileEntityLoto) tile;
            CommonConfig config = Proxy.getConfig();

            // A creative loto pays out of nothing, so only its templates count.
            String error = !ExtraLoto.isLotoEnabled ? "gui.loto.error.disabled"
                    : loto.isSpinning() ? "gui.loto.error.spinning"
                    : !loto.isCreative() ? loto.checkStartError()
                    : !loto.hasFullTypeItem() ? "gui.loto.error.not_configured" : null;
            // The balance is checked only when nothing else failed; a balance equal to the price
            // is enough.
            if (error == null && Economy.getBalance(player.func_110124_au()) < loto.getPrice()) {
                error = "gui.loto.error.no_money";
            }
            if (error != null) {
                // Each error key has its request key beside it: ".error." becomes ".request.".
                ExtraLoto.getInstance().getNetworking().sendToPlayerClient(new S2CErrorLotoPacket(error, error.replace(".error.", ".request.")), player);
                return null;
            }

            Economy.take(player.func_110124_au(), loto.getPrice());
            // With price 15 and commission 10, 15 * 10 / 100 is 1 in int division, so the owner
            // gets 14; the commission is rounded down.
            if (!loto.isCreative()) {
                // The owner gets the price less commissionPercent percent, in whole money.
                Economy.give(loto.getOwnerUUID(), loto.getPrice() - loto.getPrice() * config.getCommissionPercent() / 100);
            }

            // The five configured percentages are passed in order from common to arcana.
            int slot = Utils.getSlotByChance(RANDOM, config.getCommonChancePercent(), config.getRareChancePercent(),
                    config.getMythicalChancePercent(), config.getLegendaryChancePercent(), config.getArcanaChancePercent());
            // The pending state is stored before the timer is made, because the timer calls
            // finishSpin once its delay has passed.
            loto.setSpinning(true);
            loto.setPendingRewardSlot(slot);
            loto.setPendingPlayer(player);
            loto.setPendingPlayerUUID(player.func_110124_au());
            // 1000L makes the millisecond product a long, so a large seconds value cannot overflow
            // an int; 10 seconds gives 10000 ms.
            loto.setSpinTask(new TaskTimer(loto::finishSpin, config.getAnimationSeconds() * 1000L));
            loto.field_145850_b.func_147471_g(loto.field_145851_c, loto.field_145848_d, loto.field_145849_e);

            // The player receives the spin length in seconds, the stack from the drawn slot and
            // the slot index.
            ExtraLoto.getInstance().getNetworking().sendToPlayerClient(
                    new S2CStartLotoPacket(config.getAnimationSeconds(), loto.func_70301_a(slot).func_77946_l(), slot), player);
            return null;
        }
    }
}
