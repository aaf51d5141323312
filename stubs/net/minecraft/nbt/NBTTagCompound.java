// Stand-in for Minecraft 1.7.10's NBTTagCompound: named values; a getter gives 0, "", false, an
// empty array or an empty list when its key is absent.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * A getter whose key holds a value of another type throws ClassCastException here, where Minecraft
 * catches it and returns the absent-key default.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new TreeMap<>();

    public void func_74768_a(String key, int value) { values.put(key, value); }
    public int func_74762_e(String key) { return values.containsKey(key) ? ((Number) values.get(key)).intValue() : 0; }
    public void func_74772_a(String key, long value) { values.put(key, value); }
    public long func_74763_f(String key) { return values.containsKey(key) ? ((Number) values.get(key)).longValue() : 0L; }
    public void func_74778_a(String key, String value) { values.put(key, value); }
    public String func_74779_i(String key) { return values.containsKey(key) ? (String) values.get(key) : ""; }
    public void func_74757_a(String key, boolean value) { values.put(key, value); }
    public boolean func_74767_n(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public void func_74774_a(String key, byte value) { values.put(key, value); }
    public byte func_74771_c(String key) { return values.containsKey(key) ? ((Number) values.get(key)).byteValue() : 0; }
    public void func_74783_a(String key, int[] value) { values.put(key, value.clone()); }
    public int[] func_74759_k(String key) { return values.containsKey(key) ? ((int[]) values.get(key)).clone() : new int[0]; }
    public void func_74782_a(String key, NBTBase tag) { values.put(key, tag); }
    public NBTTagCompound getCompoundTag(String key) { return values.containsKey(key) ? (NBTTagCompound) values.get(key) : new NBTTagCompound(); }
    public boolean func_74764_b(String key) { return values.containsKey(key); }

    /** Only compound lists (type 10) are kept here. */
    public NBTTagList func_150295_c(String key, int type) {
        // The type is ignored here; Minecraft gives an empty list when the stored list holds
        // another tag type.
        return values.get(key) instanceof NBTTagList ? (NBTTagList) values.get(key) : new NBTTagList();
    }

    @Override
    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        values.forEach((key, value) -> copy.values.put(key, value instanceof NBTBase ? ((NBTBase) value).copy()
                : value instanceof int[] ? ((int[]) value).clone() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NBTTagCompound) || !values.keySet().equals(((NBTTagCompound) other).values.keySet())) {
            return false;
        }
        return values.keySet().stream().allMatch(key -> Objects.deepEquals(values.get(key), ((NBTTagCompound) other).values.get(key)));
    }

    @Override
    public int hashCode() {
        return values.keySet().hashCode();
    }
}
