// Stand-in for Minecraft 1.7.10's NBTTagList, holding compound tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTTagCompound> tags = new ArrayList<>();

    public void func_74742_a(NBTBase tag) { tags.add((NBTTagCompound) tag); }
    public int func_74745_c() { return tags.size(); }
    /**
     * An index out of range throws here, where Minecraft's list returns an empty compound.
     */
    public NBTTagCompound func_150305_b(int index) { return tags.get(index); }

    @Override
    public NBTTagList copy() {
        NBTTagList copy = new NBTTagList();
        tags.forEach(tag -> copy.tags.add(tag.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagList && tags.equals(((NBTTagList) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
