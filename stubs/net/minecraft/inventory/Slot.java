// Stand-in for Minecraft 1.7.10's Slot: one slot of an inventory shown in a container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory inventory;
    public int slotNumber;
    private final int slotIndex;

    /**
     * The x and y are dropped here, while Minecraft keeps them as the slot's display position.
     */
    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
    }

    public int getSlotIndex() { return slotIndex; }
    public boolean func_75214_a(ItemStack stack) { return true; }
    public boolean func_82869_a(EntityPlayer player) { return true; }
    public ItemStack func_75211_c() { return inventory.func_70301_a(slotIndex); }

    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(slotIndex, stack);
        inventory.func_70296_d();
    }

    public ItemStack decrStackSize(int amount) {
        return inventory.func_70298_a(slotIndex, amount);
    }
}
