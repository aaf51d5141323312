package com.jaldazo.extraloto.client.renderer;

import com.jaldazo.extraloto.common.block.BlockCreativeLoto;
import com.jaldazo.extraloto.common.block.BlockLoto;
import com.jaldazo.extraloto.common.proxy.Proxy;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

/**
 * Draws a loto as a pallet slab under the body. The body keeps the bounds that BlockLoto sets:
 * 1/16 to 15/16 on x and z, 2/16 to 15/16 on y.
 */
public class BlockLotoRenderer implements ISimpleBlockRenderingHandler {
    private static final double PALLET_TOP = 0.125D;

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
        Tessellator tessellator = Tessellator.field_78398_a;
        IIcon pallet = getPalletIcon(block);

        // The item is drawn around its centre.
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        tessellator.func_78382_b();
        drawBox(tessellator, 0.0D, 0.0D, 0.0D, 1.0D, PALLET_TOP, 1.0D, pallet, pallet);
        drawBox(tessellator, 0.0625D, PALLET_TOP, 0.0625D, 0.9375D, 0.9375D, 0.9375D, block.func_149691_a(1, metadata), block.func_149691_a(2, metadata));
        tessellator.func_78381_a();
        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        renderer.func_147757_a(getPalletIcon(block));
        renderer.func_147782_a(0.0D, 0.0D, 0.0D, 1.0D, PALLET_TOP, 1.0D);
        renderer.func_147784_q(block, x, y, z);
        renderer.func_147771_a();

        renderer.func_147782_a(0.0625D, PALLET_TOP, 0.0625D, 0.9375D, 0.9375D, 0.9375D);
        return renderer.func_147784_q(block, x, y, z);
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    @Override
    public int getRenderId() {
        return Proxy.BLOCK_LOTO_RENDERER_ID;
    }

    /**
     * Each block class keeps its own static pallet icon; the creative loto's hides the loto's.
     */
    private static IIcon getPalletIcon(Block block) {
        return block instanceof BlockCreativeLoto ? BlockCreativeLoto.I_ICON_PALLET : BlockLoto.I_ICON_PALLET;
    }

    /**
     * Adds the six faces of a box: bottom and top with the top icon, the four sides with the side
     * icon, each face showing the whole icon.
     */
    private static void drawBox(Tessellator t, double x0, double y0, double z0, double x1, double y1, double z1, IIcon top, IIcon side) {
        double tu0 = top.func_94209_e(), tu1 = top.func_94212_f(), tv0 = top.func_94206_g(), tv1 = top.func_94210_h();
        double su0 = side.func_94209_e(), su1 = side.func_94212_f(), sv0 = side.func_94206_g(), sv1 = side.func_94210_h();

        t.func_78374_a(x0, y0, z1, tu0, tv1);
        t.func_78374_a(x0, y0, z0, tu0, tv0);
        t.func_78374_a(x1, y0, z0, tu1, tv0);
        t.func_78374_a(x1, y0, z1, tu1, tv1);

        t.func_78374_a(x1, y1, z1, tu1, tv1);
        t.func_78374_a(x1, y1, z0, tu1, tv0);
        t.func_78374_a(x0, y1, z0, tu0, tv0);
        t.func_78374_a(x0, y1, z1, tu0, tv1);

        t.func_78374_a(x0, y1, z0, su1, sv0);
        t.func_78374_a(x1, y1, z0, su0, sv0);
        t.func_78374_a(x1, y0, z0, su0, sv1);
        t.func_78374_a(x0, y0, z0, su1, sv1);

        t.func_78374_a(x0, y1, z1, su0, sv0);
        t.func_78374_a(x0, y0, z1, su0, sv1);
        t.func_78374_a(x1, y0, z1, su1, sv1);
        t.func_78374_a(x1, y1, z1, su1, sv0);

        t.func_78374_a(x0, y1, z1, su1, sv0);
        t.func_78374_a(x0, y1, z0, su0, sv0);
        t.func_78374_a(x0, y0, z0, su0, sv1);
        t.func_78374_a(x0, y0, z1, su1, sv1);

        t.func_78374_a(x1, y0, z1, su0, sv1);
        t.func_78374_a(x1, y0, z0, su1, sv1);
        t.func_78374_a(x1, y1, z0, su1, sv0);
        t.func_78374_a(x1, y1, z1, su0, sv0);
    }
}
