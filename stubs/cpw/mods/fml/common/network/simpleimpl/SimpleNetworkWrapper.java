// Stand-in for FML's SimpleNetworkWrapper in single-player: each message is written with toBytes
// behind its id, read back into a new instance and handed to the handler registered for the
// receiving side. The client is the player of Minecraft.func_71410_x().
package cpw.mods.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * Messages here are handled at once on the calling thread, and a reply goes straight back, where
 * FML sends each one through its network channel to the other side; sendTo delivers only to the
 * client's own player and drops messages for any other player.
 */
public class SimpleNetworkWrapper {
    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Side, Map<Integer, Class<? extends IMessage>>> types = new HashMap<>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, ? extends IMessage>>> handlers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int id, Side side) {
        try {
            ids.put(type, id);
            types.computeIfAbsent(side, s -> new HashMap<>()).put(id, type);
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(id,
                    (IMessageHandler<IMessage, ? extends IMessage>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Map<Side, Map<Integer, Class<? extends IMessage>>> getMessages() { return types; }

    public void sendToServer(IMessage message) {
        EntityPlayerMP player = Minecraft.func_71410_x().field_71439_g;
        IMessage reply = deliver(message, new MessageContext(Side.SERVER, new NetHandlerPlayServer(player)));
        if (reply != null) {
            sendTo(reply, player);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g == player) {
            deliver(message, new MessageContext(Side.CLIENT, null));
        }
    }

    private IMessage deliver(IMessage message, MessageContext ctx) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(ids.get(message.getClass()));
        message.toBytes(buf);
        int id = buf.readByte();
        try {
            IMessage received = types.get(ctx.side).get(id).getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            return handlers.get(ctx.side).get(id).onMessage(received, ctx);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
