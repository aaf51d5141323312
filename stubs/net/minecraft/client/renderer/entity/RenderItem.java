// Stand-in for Minecraft 1.7.10's RenderItem: draws item stacks, and draws nothing here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

/**
 * Every method draws nothing here, where Minecraft renders the item, its effects and its stack
 * count.
 */
public class RenderItem {
    private static final RenderItem INSTANCE = new RenderItem();

    public static RenderItem getInstance() { return INSTANCE; }

    public void func_76976_a(RenderManager manager) { }
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) { }
    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) { }
    public void func_77021_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) { }
}
