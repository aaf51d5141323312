/*
 * Server behaviour of the creative loto, built on ServerBlockLoto. Placing does the normal owner
 * and price setup and then marks the tile creative, and a right click opens the same screens.
 */
package com.jaldazo.extraloto.server.block;

import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * What BlockCreativeLoto does on the server: the loto's, with the tile marked creative.
 */
public class ServerBlockCreativeLoto {

    public static void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack) {
        // Runs first so that the tile already has its owner and start price when the creative flag
        // is added.
        ServerBlockLoto.onBlockPlacedBy(world, x, y, z, placer, itemStack);
        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof TileEntityLoto) {
            ((TileEntityLoto) tile).setCreative(true);
        }
    }

    public static boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return ServerBlockLoto.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
    }
}
