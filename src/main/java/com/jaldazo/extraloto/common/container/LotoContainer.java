/*
 * Builds the viewer's read-only screen for a lottery block: five display slots that show the
 * tile's first five stacks, then the player's main inventory and hotbar. The order of the three
 * add calls in the constructor fixes the container slot ids: 0 to 4 for the types, 5 to 31 for the
 * main inventory and 32 to 40 for the hotbar. Access is checked against the tile, and shift-click
 * transfers are disabled.
 */
package com.jaldazo.extraloto.common.container;

import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.container.slot.SlotTypeFake;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class LotoContainer extends Container {

    private final TileEntityLoto loto;

    private static final int SLOT_SIZE = 18;
    private static final int SLOT_X_OFFSET = 8;
    private static final int SLOT_Y_OFFSET = 101;
    private static final int HOTBAR_Y_OFFSET = 159;
    private static final int TYPE_SLOTS_Y_OFFSET = 30;
    private static final int TYPE_SLOTS_X_SPACING = 32;

    public LotoContainer(InventoryPlayer playerInventory, TileEntityLoto tile) {
        this.loto = tile;

        addTypeSlots();
        addPlayerInventorySlots(playerInventory);
        addHotbarSlots(playerInventory);
    }

    private void addTypeSlots() {
        for (int type = 0; type < 5; type++) {
            // Type slots sit 32 pixels apart: type 0 is at x 16 and type 4 at 9 + 128 + 7 = 144.
            int baseX = 9 + (type * TYPE_SLOTS_X_SPACING) + 7;

            this.func_75146_a(new SlotTypeFake(this.loto, type, baseX, TYPE_SLOTS_Y_OFFSET) {
                @Override
                public boolean func_75214_a(ItemStack itemStack) {
                    return false;
                }
            });
        }
    }

    private void addPlayerInventorySlots(InventoryPlayer playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Main inventory indexes start at 9, after the hotbar, so row 0 covers 9 to 17 and
                // row 2 covers 27 to 35.
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, SLOT_X_OFFSET + j * SLOT_SIZE, SLOT_Y_OFFSET + i * SLOT_SIZE));
            }
        }
    }

    private void addHotbarSlots(InventoryPlayer playerInventory) {
        for (int i = 0; i < 9; i++) {
            this.func_75146_a(new Slot(playerInventory, i, SLOT_X_OFFSET + i * SLOT_SIZE, HOTBAR_Y_OFFSET));
        }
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
