/*
 * A slot from which players can never take the stack; placing items follows the base slot rules
 * unless a subclass or a click handler overrides them.
 */
package com.jaldazo.extraloto.common.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class SlotTypeFake extends Slot {

    public SlotTypeFake(IInventory inventory, int index, int xPosition, int yPosition) {
        super(inventory, index, xPosition, yPosition);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }
}
