// Stand-in for Minecraft 1.7.10's World: blocks and tile entities by position, the entities and
// players in it, and its clock. tick() runs one game tick of the tile entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    /** The positions marked for update, as "x,y,z". */
    public final List<String> markedForUpdate = new ArrayList<>();
    private final Map<String, Block> blocks = new HashMap<>();
    private final Map<String, TileEntity> tileEntities = new HashMap<>();
    private long totalWorldTime;

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }

    public Block func_147439_a(int x, int y, int z) {
        return blocks.get(key(x, y, z));
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(key(x, y, z));
    }

    /**
     * Flags are ignored, meta is not stored, onBlockAdded is not called and any y is accepted,
     * where Minecraft refuses y below 0 or above 255.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        Block old = func_147439_a(x, y, z);
        if (old != null) {
            // The old block receives the new meta, where Minecraft passes the old block's
            // metadata.
            old.func_149749_a(this, x, y, z, old, meta);
        }
        blocks.put(key(x, y, z), block);
        if (block instanceof ITileEntityProvider) {
            setTileEntity(x, y, z, ((ITileEntityProvider) block).func_149915_a(this, meta));
        }
        return true;
    }

    public boolean func_147468_f(int x, int y, int z) {
        Block old = blocks.remove(key(x, y, z));
        if (old != null) {
            old.func_149749_a(this, x, y, z, old, 0);
        }
        return true;
    }

    public void setTileEntity(int x, int y, int z, TileEntity tile) {
        tile.field_145850_b = this;
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tileEntities.put(key(x, y, z), tile);
    }

    public void removeTileEntity(int x, int y, int z) {
        tileEntities.remove(key(x, y, z));
    }

    public void func_147471_g(int x, int y, int z) {
        markedForUpdate.add(key(x, y, z));
    }

    public boolean func_72838_d(Entity entity) {
        if (entity instanceof EntityPlayer) {
            field_73010_i.add((EntityPlayer) entity);
        }
        loadedEntityList.add(entity);
        return true;
    }

    public long func_82737_E() {
        return totalWorldTime;
    }

    public void tick() {
        totalWorldTime++;
        new ArrayList<>(tileEntities.values()).forEach(TileEntity::func_145845_h);
    }
}
