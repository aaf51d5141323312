// Stand-in for Minecraft 1.7.10's ItemBlock: the item form of a block, which places it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    private final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    public Block getBlock() { return block; }

    /** Sets the block, as a right click with the item does, and tells the block who placed it. */
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z) {
        world.func_147465_d(x, y, z, block, stack.func_77960_j(), 3);
        block.func_149689_a(world, x, y, z, player, stack);
        return true;
    }
}
