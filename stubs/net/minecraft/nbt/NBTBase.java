// Stand-in for Minecraft 1.7.10's NBTBase: the base of the NBT tags; serializable so that the
// stand-in network can carry a tag.
package net.minecraft.nbt;

import java.io.Serializable;

public abstract class NBTBase implements Serializable {
    public abstract NBTBase copy();
}
