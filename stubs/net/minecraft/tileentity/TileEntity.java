// Stand-in for Minecraft 1.7.10's TileEntity: the data of a block at a position, saved under the
// id its class was registered with.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
    public static final Map<String, Class<? extends TileEntity>> ID_TO_CLASS = new HashMap<>();
    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public World func_145831_w() { return field_145850_b; }

    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag) {
        ID_TO_CLASS.forEach((id, type) -> {
            if (type == getClass()) {
                tag.func_74778_a("id", id);
            }
        });
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    /** Makes the tile entity that a saved tag names, as a chunk does when it loads. */
    public static TileEntity createAndLoadEntity(NBTTagCompound tag) throws ReflectiveOperationException {
        TileEntity tile = ID_TO_CLASS.get(tag.func_74779_i("id")).getDeclaredConstructor().newInstance();
        tile.func_145839_a(tag);
        return tile;
    }

    public Packet func_145844_m() { return null; }
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) { }
    public void func_145845_h() { }
    public double func_145833_n() { return 4096.0D; }
    public void func_70296_d() { }
}
