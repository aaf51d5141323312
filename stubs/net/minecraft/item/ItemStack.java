// Stand-in for Minecraft 1.7.10's ItemStack: an item, a size, a damage and an optional tag.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

/**
 * Unlike Minecraft 1.7.10, the saved "id" is the item's registry name rather than a numeric short
 * and "Damage" is an int rather than a short, and toString and the chat link use that name where
 * Minecraft uses the unlocalized and display names.
 */
public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Block block) { this(Item.getItemFromBlock(block), 1, 0); }
    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() { return item; }
    public int func_77960_j() { return damage; }
    public boolean func_77981_g() { return item.getHasSubtypes(); }
    public void setTagCompound(NBTTagCompound tag) { this.tag = tag; }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = func_77946_l();
        split.field_77994_a = amount;
        this.field_77994_a -= amount;
        return split;
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a == null && b == null || a != null && b != null && Objects.equals(a.tag, b.tag);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", Item.field_150901_e.func_148750_c(item));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74768_a("Damage", damage);
        if (tag != null) {
            nbt.func_74782_a("tag", tag.copy());
        }
        return nbt;
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = (Item) Item.field_150901_e.getObject(nbt.func_74779_i("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74762_e("Damage"));
        stack.tag = nbt.func_74764_b("tag") ? nbt.getCompoundTag("tag").copy() : null;
        return stack;
    }

    public IChatComponent func_151000_E() {
        return new ChatComponentText("[" + item + "]");
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item + (damage != 0 ? ":" + damage : "") + (tag != null ? " (with NBT)" : "");
    }
}
