/*
 * A creative variant of the loto block. It keeps BlockLoto's shape, tile entity and render type,
 * but hands activation and placement to ServerBlockCreativeLoto and registers its own icons. On
 * the client, activation returns true with no further work, and placement logic runs only on the
 * server.
 */
package com.jaldazo.extraloto.common.block;

import com.jaldazo.extraloto.server.block.ServerBlockCreativeLoto;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockCreativeLoto extends BlockLoto
{
    /**
     * This static field hides BlockLoto.I_ICON_PALLET, so it holds the creative pallet icon
     * separately from the normal one.
     */
    public static IIcon I_ICON_PALLET;
    private IIcon IIconTop;
    private IIcon IIconSide;

    public BlockCreativeLoto(String blockName)
    {
        super(blockName);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        if (world.field_72995_K)
        {
            return true;
        }

        return ServerBlockCreativeLoto.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        // This calls BlockLoto's version, so breaking this block on the server still runs
        // ServerBlockLoto.breakBlock.
        super.func_149749_a(world, x, y, z, block, meta);
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack)
    {
        // BlockLoto's placement is not called, so ServerBlockLoto.onBlockPlacedBy never runs for
        // this block.
        if (!world.field_72995_K)
        {
            ServerBlockCreativeLoto.onBlockPlacedBy(world, x, y, z, placer, itemStack);
        }
    }

    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        // Sides 0 and 1 get the top icon and every other side gets the side icon, whatever the
        // metadata.
        return side < 2 ? this.IIconTop : this.IIconSide;
    }

    @Override
    public void func_149651_a(IIconRegister register)
    {
        I_ICON_PALLET = register.func_94245_a("extraloto:creative_pallet");
        this.IIconTop = register.func_94245_a("extraloto:creative_loto-top");
        this.IIconSide = register.func_94245_a("extraloto:creative_loto-side");
    }
}
