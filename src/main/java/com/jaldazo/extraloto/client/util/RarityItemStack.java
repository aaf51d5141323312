/*
 * Pairs an item stack with an integer rarity id. Lombok generates the accessors for rarityId,
 * while the stack's getter and setter are written by hand. The stack is held by reference, so
 * changes to it show through this object.
 */
package com.jaldazo.extraloto.client.util;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.item.ItemStack;

public class RarityItemStack
{
    @Getter
    @Setter
    private int rarityId;
    private ItemStack stack;

    public RarityItemStack(int rarityId, ItemStack itemStack)
    {
        this.rarityId = rarityId;
        this.stack = itemStack;
    }

    public ItemStack getItemStack()
    {
        return this.stack;
    }

    public void setItemStack(ItemStack stack)
    {
        this.stack = stack;
    }
}
