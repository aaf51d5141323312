// Stand-in for Minecraft 1.7.10's Item: an item kind, named in the item registry.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.RegistryNamespaced;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    private boolean hasSubtypes;

    public Item setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public boolean getHasSubtypes() { return hasSubtypes; }

    /**
     * Scans the registered ItemBlocks for the block, where Minecraft looks the item up by the
     * block's id.
     */
    public static Item getItemFromBlock(Block block) {
        for (Object item : field_150901_e.values()) {
            if (item instanceof ItemBlock && ((ItemBlock) item).getBlock() == block) {
                return (Item) item;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return field_150901_e.func_148750_c(this);
    }
}
