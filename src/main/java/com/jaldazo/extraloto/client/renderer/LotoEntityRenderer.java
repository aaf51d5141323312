/*
 * Draws a floating item over a loto block, cycling through the stacks in the tile's first five
 * slots. A single RenderItem is kept for the renderer's life, while a throwaway EntityItem is
 * built at the tile's position on each call. Nothing is drawn unless hasFullTypeItem is true and
 * all five slots hold a stack.
 */
package com.jaldazo.extraloto.client.renderer;

import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class LotoEntityRenderer extends TileEntitySpecialRenderer
{
    private final RenderItem renderer;

    public LotoEntityRenderer()
    {
        this.renderer = new RenderItem();
        // The item renderer is tied to RenderManager.field_78727_a once, at construction, not on
        // every frame.
        this.renderer.func_76976_a(RenderManager.field_78727_a);
    }

    @Override
    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float partialTicks)
    {
        // The cast relies on this renderer being bound only to TileEntityLoto, as ClientProxy
        // does. A null tile passes the cast and is skipped below.
        TileEntityLoto loto = (TileEntityLoto) tileentity;

        if (loto != null)
        {
            if (loto.hasFullTypeItem())
            {
                List<ItemStack> typeStacks = new ArrayList<>();

                for (int i = 0; i < 5; i++)
                {
                    ItemStack itemStack = loto.func_70301_a(i);

                    // An empty slot among the first five stops rendering for this call, even when
                    // hasFullTypeItem returned true.
                    if (itemStack == null)
                    {
                        return;
                    }

                    typeStacks.add(itemStack);
                }

                // Switch the displayed item every 40 ticks
                int index = (int) ((loto.func_145831_w().func_82737_E() / 40L) % typeStacks.size());
                // At world time 250, 250 / 40 is 6 and 6 % 5 is 1, so the second slot's stack is
                // shown. The list always has five entries here, so the modulo never divides by
                // zero.
                EntityItem entityItem = new EntityItem(null, x, y, z, typeStacks.get(index));
                entityItem.field_70290_d = 0.0F;

                // field_70292_b is copied from the client player's field_70173_aa only when both
                // exist; otherwise the new entity keeps its starting value.
                if (Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null)
                {
                    entityItem.field_70292_b = Minecraft.func_71410_x().field_71439_g.field_70173_aa;
                }

                GL11.glPushMatrix();
                // Offsets half a block in x and z and a quarter block up, so the item sits over
                // the block's centre.
                GL11.glTranslatef((float) x + 0.5F, (float) y + 0.25F, (float) z + 0.5F);
                // Normal rescaling is switched on only around this one item draw and turned off
                // right after.
                GL11.glEnable(GL12.GL_RESCALE_NORMAL);
                this.renderer.func_76986_a(entityItem, 0.0, 0.0, 0.0, partialTicks, partialTicks);
                GL11.glDisable(GL12.GL_RESCALE_NORMAL);
                GL11.glPopMatrix();
            }
        }
    }
}
