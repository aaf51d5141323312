/*
 * Builds the owner's editing screen for a lottery block and intercepts clicks to keep it
 * consistent. Container ids 0 to 4 are template slots, one per type, and 5 to 19 are three stock
 * slots per type that use the same tile indexes. The main inventory takes 20 to 46 and the hotbar
 * 47 to 55. Clicks on template slots are handled here in full, and clicks on stock slots are
 * checked against that type's template. Every other click goes to the default handling.
 */
package com.jaldazo.extraloto.common.container;

import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.container.slot.SlotFiltered;
import com.jaldazo.extraloto.common.container.slot.SlotTypeFake;
import com.jaldazo.extraloto.common.util.Utils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class LotoOwnerContainer extends Container {

    private final TileEntityLoto loto;

    private static final int SLOT_WIDTH = 18;
    private static final int SLOT_HEIGHT = 18;
    private static final int PLAYER_INVENTORY_Y_OFFSET = 138;
    private static final int HOTBAR_Y_OFFSET = 196;
    private static final int SLOT_X_OFFSET = 8;

    public LotoOwnerContainer(InventoryPlayer playerInventory, TileEntityLoto tile) {
        this.loto = tile;

        addTypeSlotsFirst();
        addRealSlots();
        addPlayerInventorySlots(playerInventory);
    }

    private void addTypeSlotsFirst() {
        for (int type = 0; type < 5; type++) {
            int baseX = 9 + (type * 32) + 7;
            int baseY = 31;

            this.func_75146_a(new SlotTypeFake(this.loto, type, baseX, baseY));
        }
    }

    private void addRealSlots() {
        for (int type = 0; type < 5; type++) {
            int baseX = 9 + (type * 32) + 7;

            for (int j = 0; j < 3; j++) {
                // Tile indexes follow straight after the five templates: type 2, row 1 gives 5 + 6
                // + 1 = 12, drawn at y 60 + 18 = 78.
                int slotIndex = 5 + (type * 3) + j;
                this.func_75146_a(new SlotFiltered(this.loto, slotIndex, baseX, 60 + j * 18));
            }
        }
    }

    private void addPlayerInventorySlots(InventoryPlayer playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, SLOT_X_OFFSET + j * SLOT_WIDTH, PLAYER_INVENTORY_Y_OFFSET + i * SLOT_HEIGHT));
            }
        }

        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(playerInventory, i, SLOT_X_OFFSET + i * SLOT_WIDTH, HOTBAR_Y_OFFSET));
        }
    }

    @Override
    public ItemStack func_75144_a(int slotId, int mouseButton, int modifier, EntityPlayer player) {
        if (slotId >= 0 && slotId < this.field_75151_b.size()) {
            Slot slot = (Slot) this.field_75151_b.get(slotId);

            // Type slots hold a copy of the clicked item as a template; an empty left click clears them
            if (slot instanceof SlotTypeFake) {
                ItemStack held = player.field_71071_by.func_70445_o();

                // A left click with an empty cursor clears the template, and any other click with
                // an empty cursor does nothing.
                if (held == null && mouseButton == 0) {
                    slot.func_75215_d(null);
                    return null;
                }

                if (held != null) {
                    // A copy is stored, so the cursor stack stays with the player. Blacklisted
                    // items leave the template unchanged, and the check uses the slot's tile
                    // index, which is its type from 0 to 4.
                    ItemStack copy = held.func_77946_l();
                    if (Utils.isBlacklistItem(slot.getSlotIndex(), copy)) {
                        return null;
                    }
                    slot.func_75215_d(copy);
                    return null;
                }
                return null;
            }

            if (slot instanceof SlotFiltered) {
                ItemStack heldItem = player.field_71071_by.func_70445_o();
                // Each type owns three real slots placed after the five type slots
                int typeIndex = (slotId - 5) / 3;
                // For slotId 12, (12 - 5) / 3 = 2, so the template is tile slot 2; this depends on
                // container ids matching tile indexes for the first 20 slots.
                ItemStack template = this.loto.func_70301_a(typeIndex);

                if (heldItem != null && template != null && template.func_77973_b() != null) {
                    boolean sameItemType = template.func_77973_b() == heldItem.func_77973_b() && template.func_77960_j() == heldItem.func_77960_j();
                    // Only an item with the template's item and damage but different tag data is
                    // blocked; other items fall through to the default click, where the slot's own
                    // validity check applies.
                    boolean differentNBT = !ItemStack.func_77970_a(template, heldItem);

                    if (sameItemType && differentNBT) {
                        // Both sides run this click, so the warning is sent only on the client and
                        // shows once, while both sides refuse the click.
                        if (player.field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("§3[ExtraLoto] §fПредметы должны быть §cПОЛНОСТЬЮ §fидентичны!"));
                        }
                        return null;
                    }
                }
            }
        }

        return super.func_75144_a(slotId, mouseButton, modifier, player);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return this.loto.func_70300_a(player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }
}
