/*
 * Defines the loto block: a container block with an inset hit box, a TileEntityLoto per block and
 * a render type read from Proxy.BLOCK_LOTO_RENDERER_ID. Activation, placement and breaking call
 * ServerBlockLoto only when world.field_72995_K is false, and on the client activation just
 * returns true. func_149651_a registers icons for the top, the sides and the static pallet.
 */
package com.jaldazo.extraloto.common.block;

import com.jaldazo.extraloto.ExtraLoto;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.proxy.Proxy;
import com.jaldazo.extraloto.server.block.ServerBlockLoto;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockLoto extends BlockContainer
{
    public static IIcon I_ICON_PALLET;
    private IIcon IIconTop;
    private IIcon IIconSide;

    public BlockLoto(String blockName)
    {
        super(Material.field_151592_s);
        this.func_149663_c(blockName);
        this.func_149672_a(Block.field_149778_k);
        this.func_149647_a(ExtraLoto.EXTRALOTO_TAB);
        this.func_149711_c(0.3F);
        // Resistance is set far above the 0.3 hardness.
        this.func_149752_b(6000000.0F);
        this.func_149722_s();
        // The box is inset 1/16 on each horizontal side and runs from 2/16 to 15/16 vertically,
        // giving 14/16 wide by 13/16 tall.
        this.func_149676_a(0.0625F, 0.125F, 0.0625F, 0.9375F, 0.9375F, 0.9375F);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        if (world.field_72995_K)
        {
            return true;
        }

        // On the server, ServerBlockLoto's return value becomes the result of the click.
        return ServerBlockLoto.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        if (!world.field_72995_K)
        {
            // Server cleanup runs before the superclass call, which for a container block removes
            // the tile entity, so the TileEntityLoto is still in place when
            // ServerBlockLoto.breakBlock runs.
            ServerBlockLoto.breakBlock(world, x, y, z, block, meta);
        }

        super.func_149749_a(world, x, y, z, block, meta);
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack)
    {
        if (!world.field_72995_K)
        {
            ServerBlockLoto.onBlockPlacedBy(world, x, y, z, placer, itemStack);
        }
    }

    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        // Each block gets a new TileEntityLoto, whatever its metadata.
        return new TileEntityLoto();
    }

    @Override
    public int func_149701_w()
    {
        return 0;
    }

    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        return side < 2 ? this.IIconTop : this.IIconSide;
    }

    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public void func_149651_a(IIconRegister register)
    {
        // I_ICON_PALLET is static, so all BlockLoto instances share whichever pallet icon was
        // registered last.
        I_ICON_PALLET = register.func_94245_a("extraloto:pallet");
        this.IIconTop = register.func_94245_a("extraloto:loto-top");
        this.IIconSide = register.func_94245_a("extraloto:loto-side");
    }

    @Override
    public int func_149645_b()
    {
        // This returns the id ClientProxy stores in preInit, so it must be set before blocks are
        // rendered.
        return Proxy.BLOCK_LOTO_RENDERER_ID;
    }
}
