// Stand-in for Minecraft 1.7.10's InventoryPlayer: 36 slots (0-8 the hotbar) and the stack held
// on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Only the 36 main slots exist here, where Minecraft's inventory adds 4 armour slots, making 40.
 */
public class InventoryPlayer implements IInventory {
    public final ItemStack[] mainInventory = new ItemStack[36];
    private ItemStack cursor;

    public ItemStack func_70445_o() { return cursor; }
    public void func_70437_b(ItemStack stack) { this.cursor = stack; }

    /** Merges into like stacks, then fills empty slots; false when not all of the stack fits. */
    public boolean func_70441_a(ItemStack stack) {
        for (ItemStack slot : mainInventory) {
            if (stack.field_77994_a > 0 && slot != null && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack)) {
                // Stacks are capped at 64 for every item here, where Minecraft also limits each
                // stack by its item's own maximum stack size.
                int moved = Math.min(stack.field_77994_a, func_70297_j_() - slot.field_77994_a);
                slot.field_77994_a += moved;
                stack.field_77994_a -= moved;
            }
        }
        for (int i = 0; i < mainInventory.length && stack.field_77994_a > 0; i++) {
            if (mainInventory[i] == null) {
                mainInventory[i] = stack.func_77979_a(Math.min(stack.field_77994_a, func_70297_j_()));
            }
        }
        return stack.field_77994_a <= 0;
    }

    @Override public int func_70302_i_() { return mainInventory.length; }
    @Override public ItemStack func_70301_a(int index) { return mainInventory[index]; }

    @Override
    public ItemStack func_70298_a(int index, int amount) {
        ItemStack stack = mainInventory[index];
        if (stack == null) {
            return null;
        }
        ItemStack split = stack.func_77979_a(Math.min(amount, stack.field_77994_a));
        if (stack.field_77994_a <= 0) {
            mainInventory[index] = null;
        }
        return split;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = mainInventory[index];
        mainInventory[index] = null;
        return stack;
    }

    @Override public void func_70299_a(int index, ItemStack stack) { mainInventory[index] = stack; }
    @Override public String func_145825_b() { return "container.inventory"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public int func_70297_j_() { return 64; }
    @Override public void func_70296_d() { }
    @Override public boolean func_70300_a(EntityPlayer player) { return true; }
    @Override public void func_70295_k_() { }
    @Override public void func_70305_f() { }
    @Override public boolean func_94041_b(int index, ItemStack stack) { return true; }
}
