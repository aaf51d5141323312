// Stand-in for Minecraft 1.7.10's IBlockAccess: read access to the blocks of a world, as the
// block renderer receives it.
package net.minecraft.world;

public interface IBlockAccess {
}
