// Stand-in for Minecraft 1.7.10's Container: the slots of an open window and the default left
// (0) and right (1) click on them with the player's cursor stack.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * The mode argument is ignored, so every click acts as a plain left or right click, and a slot id
 * out of range, such as -999 for a click outside the window, only returns null, where Minecraft
 * drops the held stack.
 */
public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        slot.slotNumber = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public ItemStack func_75144_a(int slotId, int mouseButton, int mode, EntityPlayer player) {
        if (slotId < 0 || slotId >= field_75151_b.size()) {
            return null;
        }
        InventoryPlayer inventory = player.field_71071_by;
        Slot slot = field_75151_b.get(slotId);
        ItemStack inSlot = slot.func_75211_c();
        ItemStack held = inventory.func_70445_o();
        int limit = slot.inventory.func_70297_j_();

        if (inSlot == null) {
            if (held != null && slot.func_75214_a(held)) {
                slot.func_75215_d(held.func_77979_a(Math.min(mouseButton == 0 ? held.field_77994_a : 1, limit)));
                if (held.field_77994_a <= 0) {
                    inventory.func_70437_b(null);
                }
            }
        } else if (slot.func_82869_a(player)) {
            if (held == null) {
                inventory.func_70437_b(slot.decrStackSize(mouseButton == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2));
            } else if (slot.func_75214_a(held)) {
                if (inSlot.func_77969_a(held) && ItemStack.func_77970_a(inSlot, held)) {
                    int moved = Math.min(mouseButton == 0 ? held.field_77994_a : 1, limit - inSlot.field_77994_a);
                    inSlot.field_77994_a += moved;
                    held.field_77994_a -= moved;
                    if (held.field_77994_a <= 0) {
                        inventory.func_70437_b(null);
                    }
                    slot.inventory.func_70296_d();
                } else if (held.field_77994_a <= limit) {
                    slot.func_75215_d(held);
                    inventory.func_70437_b(inSlot);
                }
            }
        }
        return inSlot == null ? null : inSlot.func_77946_l();
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }
}
