/*
 * Registers TileEntityLoto under the id tile_loto, which saved worlds use to recreate it.
 */
package com.jaldazo.extraloto.common.registry;

import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;

import cpw.mods.fml.common.registry.GameRegistry;

public class TileEntityRegistry {

    public static void register() {
        GameRegistry.registerTileEntity(TileEntityLoto.class, "tile_loto");
    }
}
