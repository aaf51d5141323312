/*
 * Sets up client rendering for the loto block and builds its screens. preInit runs the shared
 * setup first, then stores a fresh render id in Proxy.BLOCK_LOTO_RENDERER_ID, registers the block
 * renderer and binds LotoEntityRenderer to TileEntityLoto. getClientGuiElement turns a screen id
 * and a block position into the owner or player screen for a loto tile, each paired with its
 * container over player.field_71071_by.
 */
package com.jaldazo.extraloto.client.proxy;

import com.jaldazo.extraloto.client.gui.LotoGui;
import com.jaldazo.extraloto.client.gui.LotoOwnerGui;
import com.jaldazo.extraloto.client.renderer.BlockLotoRenderer;
import com.jaldazo.extraloto.client.renderer.LotoEntityRenderer;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.container.LotoContainer;
import com.jaldazo.extraloto.common.container.LotoOwnerContainer;
import com.jaldazo.extraloto.common.proxy.Proxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
public final class ClientProxy extends Proxy
{
    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        super.preInit(event);
        // BlockLoto returns this id from func_149645_b, so it has to be stored here before any
        // loto block is drawn.
        BLOCK_LOTO_RENDERER_ID = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(new BlockLotoRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLoto.class, new LotoEntityRenderer());
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
        // A position whose tile is missing or is not a TileEntityLoto skips both branches and the
        // method returns null.
        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof TileEntityLoto)
        {
            TileEntityLoto loto = (TileEntityLoto) tile;

            // 0: owner screen, 1: player screen
            if (id == 0)
            {
                // Any id other than 0 or 1 also returns null.
                return new LotoOwnerGui(loto, new LotoOwnerContainer(player.field_71071_by, loto));
            }
            else if (id == 1)
            {
                return new LotoGui(loto, new LotoContainer(player.field_71071_by, loto));
            }
        }

        return null;
    }
}
