/*
 * A stock slot that lets the tile decide which items it accepts and that refuses pickup while the
 * tile reports it is spinning, so its contents can't be taken during a spin.
 */
package com.jaldazo.extraloto.common.container.slot;

import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotFiltered extends Slot {

    private final TileEntityLoto loto;

    public SlotFiltered(TileEntityLoto tile, int index, int x, int y) {
        super(tile, index, x, y);
        this.loto = tile;
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        // Passes this slot's tile index to the tile, which is 5 to 19 in the owner screen.
        return this.loto.func_94041_b(this.getSlotIndex(), itemStack);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return !this.loto.isSpinning();
    }
}
