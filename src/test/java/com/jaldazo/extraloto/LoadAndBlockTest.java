/*
 * Exercises the mod through Launch and the shared test base. It covers loading on the client and
 * then on the server with an edited config, placing both loto blocks, and the right-click screens
 * for the owner and for others. It also covers breaking a stocked loto and drawing the renderers
 * and screens.
 */
package com.jaldazo.extraloto;

import com.jaldazo.extraloto.client.gui.LotoGui;
import com.jaldazo.extraloto.client.gui.LotoOwnerGui;
import com.jaldazo.extraloto.client.gui.RewardGui;
import com.jaldazo.extraloto.client.proxy.ClientProxy;
import com.jaldazo.extraloto.client.renderer.BlockLotoRenderer;
import com.jaldazo.extraloto.client.renderer.LotoEntityRenderer;
import com.jaldazo.extraloto.common.block.BlockCreativeLoto;
import com.jaldazo.extraloto.common.block.BlockLoto;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.container.LotoContainer;
import com.jaldazo.extraloto.common.container.LotoOwnerContainer;
import com.jaldazo.extraloto.common.proxy.Proxy;
import com.jaldazo.extraloto.common.registry.BlockRegistry;
import com.jaldazo.extraloto.server.command.CommandLotoToggle;
import com.jaldazo.extraloto.server.proxy.ServerProxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import economy.Economy;

import example.Launch;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoadAndBlockTest extends LotoTestBase {

    @Test
    void loadsOnEachSideWritingAndReadingItsConfig() throws Exception {
        start(null);
        Path file = configFolder.resolve("extraloto.json");
        assertTrue(Files.exists(file));
        // The mod created by the load is the one that ExtraLoto.getInstance() returns.
        assertEquals(mod, ExtraLoto.getInstance());
        assertTrue(GameRegistry.BLOCKS.get("extraloto:loto") instanceof BlockLoto);
        assertTrue(GameRegistry.BLOCKS.get("extraloto:creative_loto") instanceof BlockCreativeLoto);
        assertTrue(Item.field_150901_e.getObject("extraloto:creative_loto") instanceof ItemBlock);
        assertEquals(TileEntityLoto.class, TileEntity.ID_TO_CLASS.get("tile_loto"));
        // Three message types are registered for each side of the channel.
        assertEquals(3, NetworkRegistry.INSTANCE.channels.get("extraloto").getMessages().get(Side.SERVER).size());
        assertEquals(3, NetworkRegistry.INSTANCE.channels.get("extraloto").getMessages().get(Side.CLIENT).size());
        // On the client run, the registered GUI handler is the ClientProxy.
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(mod) instanceof ClientProxy);
        assertTrue(MinecraftServer.func_71276_C().commands.get("lototoggle") instanceof CommandLotoToggle);
        // The loto block's render id maps to BlockLotoRenderer, and the loto tile entity maps to
        // LotoEntityRenderer.
        assertTrue(RenderingRegistry.BLOCK_HANDLERS.get(BlockRegistry.LOTO.func_149645_b()) instanceof BlockLotoRenderer);
        assertTrue(ClientRegistry.TILE_RENDERERS.get(TileEntityLoto.class) instanceof LotoEntityRenderer);

        // Edits the file written by the first load as plain text, so the search strings must match
        // Gson's pretty-printed form and the default values exactly. A mismatch leaves the file
        // unchanged and the assertions below fail. replaceFirst changes only the first bedrock
        // entry.
        String edited = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                .replace("\"animationSeconds\": 10", "\"animationSeconds\": 3")
                .replace("\"arcanaChancePercent\": 1.0", "\"arcanaChancePercent\": 2.5")
                .replaceFirst("\"minecraft:bedrock\"", "\"minecraft:stone\"");
        Files.write(file, edited.getBytes(StandardCharsets.UTF_8));
        // A second load, now on the server, reads the existing file instead of writing the
        // defaults.
        ExtraLoto server = Launch.load(Side.SERVER, configFolder.toFile());
        assertEquals(3, Proxy.getConfig().getAnimationSeconds());
        assertEquals(2.5F, Proxy.getConfig().getArcanaChancePercent());
        assertTrue(Proxy.getConfig().getCommonBlacklist().contains("minecraft:stone"));
        // The server load registers a ServerProxy as the GUI handler.
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(server) instanceof ServerProxy);
    }

    @Test
    void placingRecordsOwnerCreativeAndStartPrice() throws Exception {
        start(null);
        TileEntityLoto loto = place(BlockRegistry.LOTO, owner, 0);
        TileEntityLoto creative = place(BlockRegistry.CREATIVE_LOTO, owner, 1);

        assertEquals(owner.func_110124_au(), loto.getOwnerUUID());
        assertEquals("Owner", creative.getOwnerName());
        // Both prices are the configured minimum that placing sets, which is 100 in this run.
        assertEquals(100, loto.getPrice());
        assertEquals(100, creative.getPrice());
        assertFalse(loto.isCreative());
        assertTrue(creative.isCreative());
    }

    @Test
    void rightClickGivesTheOwnerScreenToTheOwnerAndThePlayerScreenToOthers() throws Exception {
        start(null);
        for (Block block : new Block[]{BlockRegistry.LOTO, BlockRegistry.CREATIVE_LOTO}) {
            // The player placed this loto, so the player is its owner and gets the owner container
            // and screen.
            openAt(place(block, player, 0));
            assertTrue(player.field_71070_bA instanceof LotoOwnerContainer);
            assertTrue(mc.field_71462_r instanceof LotoOwnerGui);

            // The owner placed this loto, so for the player it opens the player container and
            // screen.
            openAt(place(block, owner, 1));
            assertTrue(player.field_71070_bA instanceof LotoContainer);
            assertTrue(mc.field_71462_r instanceof LotoGui);

            // The owner right-clicks the loto they placed at 1, 64, 0 and gets the owner
            // container.
            block.func_149727_a(world, 1, 64, 0, owner, 1, 0.5F, 0.5F, 0.5F);
            assertTrue(owner.field_71070_bA instanceof LotoOwnerContainer);
        }
    }

    @Test
    void breakingDropsTheStockAndNotTheTemplates() throws Exception {
        start(null);
        // A stocked loto at 0, 64, 0; removing the block runs the break handling.
        stockedLoto(BlockRegistry.LOTO, 0, 4);
        world.func_147468_f(0, 64, 0);

        List<ItemStack> drops = world.loadedEntityList.stream().filter(entity -> entity instanceof EntityItem)
                .map(entity -> ((EntityItem) entity).getEntityItem()).collect(Collectors.toList());
        // Five stacks of four each, which is the stock only.
        assertEquals(5, drops.size());
        assertTrue(drops.stream().allMatch(stack -> stack.field_77994_a == 4));
        // The tile is gone together with the block.
        assertNull(world.func_147438_o(0, 64, 0));
    }

    @Test
    void renderersAndScreensDrawBothLotos() throws Throwable {
        // A 60-second animation keeps the spin started by pressPlay from finishing during the
        // test.
        start("{\"animationSeconds\": 60}");
        ISimpleBlockRenderingHandler blocks = RenderingRegistry.BLOCK_HANDLERS.get(Proxy.BLOCK_LOTO_RENDERER_ID);
        assertTrue(blocks.shouldRender3DInInventory(Proxy.BLOCK_LOTO_RENDERER_ID));
        for (Block block : new Block[]{BlockRegistry.LOTO, BlockRegistry.CREATIVE_LOTO}) {
            TileEntityLoto theirs = stockedLoto(block, 0, 1);
            // renderWorldBlock returns what the body's draw returns.
            assertTrue(blocks.renderWorldBlock(world, 0, 64, 0, block, blocks.getRenderId(), new RenderBlocks()));
            blocks.renderInventoryBlock(block, 0, blocks.getRenderId(), new RenderBlocks());
            ClientRegistry.TILE_RENDERERS.get(TileEntityLoto.class).func_147500_a(theirs, 0, 0, 0, 0F);

            openAt(place(block, player, 1));
            // output captures what the screen draws; the owner screen shows the price label and
            // the price 100.
            String ownerScreen = output(() -> mc.field_71462_r.func_73863_a(0, 0, 0F));
            assertTrue(ownerScreen.contains("[text] Price:") && ownerScreen.contains("[text] 100"));

            openAt(theirs);
            String playerScreen = output(() -> mc.field_71462_r.func_73863_a(0, 0, 0F));
            // The owner line is shown only for a non-creative loto.
            assertEquals(!theirs.isCreative(), playerScreen.contains("[text] Owner"));
            assertTrue(playerScreen.contains("[text] Play") && playerScreen.contains("[text] Chance 50%"));
        }
        // Gives exactly the 100 that a loto costs at its start price.
        Economy.give(player.func_110124_au(), 100);
        pressPlay();
        assertTrue(output(() -> mc.field_71462_r.func_73863_a(0, 0, 0F)).contains("[text] Play"));
        // Draws a reward screen for a stack of three diamonds.
        mc.func_147108_a(new RewardGui(new ItemStack(DIAMOND, 3), 4));
        mc.field_71462_r.func_73863_a(0, 0, 0F);
        // Server stopping is fired last, after the spin started by play.
        Launch.stop(mod);
    }
}
