// Stand-in for FML's GameRegistry: blocks with their item under "modid:name", and tile entity ids.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    /** The mod whose events run now, set by the loader. */
    public static String activeModId;
    public static final Map<String, Block> BLOCKS = new LinkedHashMap<>();

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        try {
            BLOCKS.put(activeModId + ":" + name, block);
            Item.field_150901_e.putObject(activeModId + ":" + name, itemClass.getConstructor(Block.class).newInstance(block));
            return block;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
        TileEntity.ID_TO_CLASS.put(id, type);
    }
}
