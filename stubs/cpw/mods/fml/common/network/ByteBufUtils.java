// Stand-in for FML's ByteBufUtils: UTF-8 strings and item stacks on a Netty buffer. A stack goes
// as its NBT in Java serialization, length first; length 0 is no stack.
package cpw.mods.fml.common.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    public static void writeUTF8String(ByteBuf buf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Writes a fixed four-byte length with no size limit, unlike FML, which writes a VarInt
        // and rejects over-long strings.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeItemStack(ByteBuf buf, ItemStack stack) {
        if (stack == null) {
            buf.writeInt(0);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // These bytes are readable only by readItemStack below, not in FML's stack format.
            out.writeObject(stack.func_77955_b(new NBTTagCompound()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        buf.writeInt(bytes.size());
        buf.writeBytes(bytes.toByteArray());
    }

    public static ItemStack readItemStack(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        if (bytes.length == 0) {
            return null;
        }
        buf.readBytes(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ItemStack.func_77949_a((NBTTagCompound) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
