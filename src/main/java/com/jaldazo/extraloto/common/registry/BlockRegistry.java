/*
 * Creates the two loto blocks and registers each one with an ItemBlock, keeping them in static
 * fields for other code.
 */
package com.jaldazo.extraloto.common.registry;

import com.jaldazo.extraloto.common.block.BlockCreativeLoto;
import com.jaldazo.extraloto.common.block.BlockLoto;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class BlockRegistry {

    /**
     * Both fields stay null until register runs, so callers must wait for registration.
     */
    public static Block LOTO;
    public static Block CREATIVE_LOTO;

    public static void register() {
        LOTO = new BlockLoto("loto");
        GameRegistry.registerBlock(LOTO, ItemBlock.class, "loto");
        CREATIVE_LOTO = new BlockCreativeLoto("creative_loto");
        GameRegistry.registerBlock(CREATIVE_LOTO, ItemBlock.class, "creative_loto");
    }
}
