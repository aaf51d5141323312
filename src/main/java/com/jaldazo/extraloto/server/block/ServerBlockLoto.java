/*
 * Server behaviour of the loto block. Placing records the placing player as owner and sets the
 * minimum price. A right click opens the owner or player screen by comparing UUIDs, and breaking
 * drops the tile's contents.
 */
package com.jaldazo.extraloto.server.block;

import com.jaldazo.extraloto.ExtraLoto;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.proxy.Proxy;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * What BlockLoto does on the server.
 */
public class ServerBlockLoto {

    public static void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack) {
        TileEntity tile = world.func_147438_o(x, y, z);

        // A placer that is not a player leaves the tile with no owner and no price.
        if (tile instanceof TileEntityLoto && placer instanceof EntityPlayer) {
            TileEntityLoto loto = (TileEntityLoto) tile;
            loto.setOwner((EntityPlayer) placer);
            // A new tile's price of 0 is below the bounds that the price packet keeps.
            loto.setPrice(Proxy.getConfig().getMinPrice());
        }
    }

    public static boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof TileEntityLoto) {
            // 0: owner screen, 1: player screen
            boolean owner = player.func_110124_au().equals(((TileEntityLoto) tile).getOwnerUUID());
            // These ids match Proxy.getServerGuiElement.
            player.openGui(ExtraLoto.getInstance(), owner ? 0 : 1, world, x, y, z);
        }

        // Returns true even without a loto tile, so the click always counts as handled.
        return true;
    }

    public static void breakBlock(World world, int x, int y, int z, Block block, int meta) {
        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof TileEntityLoto) {
            TileEntityLoto loto = (TileEntityLoto) tile;
            // The tile passes itself as the inventory whose items drop at the block.
            loto.drops(world, x, y, z, loto);
        }
    }
}
