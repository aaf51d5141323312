// Stand-in for the Treasure Chest mod's client RenderUtils: draws an item stack, nothing here.
package org.rhino.tchest.side.client.gui.utils;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

public class RenderUtils {
    public static void drawItemStack(RenderItem renderItem, FontRenderer font, ItemStack stack, int x, int y) {
    }
}
