/*
 * Shared fixture for the loto tests. start writes an optional JSON config into a JUnit temp
 * folder, switches playing on, loads the mod on the client side through Launch, then keeps the
 * client player, its world and a second player named Owner added to that world. The helpers build
 * on that state: they place a loto at (x, 64, 0), stock its five prize tiers, open it as the
 * client player, press play, tag stacks with a name, capture console output and poll a condition.
 * start must run before any helper that reads mc, world, player or owner.
 */
package com.jaldazo.extraloto;

import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;

import cpw.mods.fml.relauncher.Side;

import example.Launch;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Loads the mod on the client through the start example, with "Player" (the client's player) and
 * "Owner" in one world.
 */
abstract class LotoTestBase {
    static final Item DIAMOND = item("minecraft:diamond", new Item());
    static final Item BEDROCK = item("minecraft:bedrock", new Item());
    static final Item WOOL = item("minecraft:wool", new Item().setHasSubtypes(true));

    @TempDir
    Path configFolder;
    ExtraLoto mod;
    Minecraft mc;
    World world;
    EntityPlayerMP player;
    EntityPlayerMP owner;

    /**
     * Puts the item into the item registry under the given name when the class loads, so stacks
     * made from these fields print by that name, as in "3xminecraft:diamond".
     */
    static Item item(String name, Item item) {
        Item.field_150901_e.putObject(name, item);
        return item;
    }

    void start(String configJson) throws Exception {
        // A null config leaves the folder empty, which the tests use for the default settings.
        if (configJson != null) {
            Files.write(configFolder.resolve("extraloto.json"), configJson.getBytes(StandardCharsets.UTF_8));
        }
        // The flag is static and outlives each test, and tests switch it off, so every start sets
        // it back on.
        ExtraLoto.isLotoEnabled = true;
        mod = Launch.load(Side.CLIENT, configFolder.toFile());
        mc = Minecraft.func_71410_x();
        player = mc.field_71439_g;
        world = player.field_70170_p;
        owner = new EntityPlayerMP(world, "Owner");
        world.func_72838_d(owner);
    }

    TileEntityLoto place(Block block, EntityPlayer placer, int x) {
        ((ItemBlock) Item.getItemFromBlock(block)).placeBlockAt(new ItemStack(block), placer, world, x, 64, 0);
        return (TileEntityLoto) world.func_147438_o(x, 64, 0);
    }

    /**
     * A loto of Owner whose tier i prize is one diamond of damage i, with stock of that size in
     * the tier's first slot.
     */
    TileEntityLoto stockedLoto(Block block, int x, int stock) {
        TileEntityLoto loto = place(block, owner, x);
        // Slots 0 to 4 hold the tier templates, and tier i's three stock slots start at 5 + 3 * i,
        // so tier 4 uses slots 17 to 19; a stock of 0 leaves each first stock slot empty.
        for (int i = 0; i < 5; i++) {
            loto.func_70299_a(i, new ItemStack(DIAMOND, 1, i));
            loto.func_70299_a(5 + 3 * i, stock > 0 ? new ItemStack(DIAMOND, stock, i) : null);
        }
        return loto;
    }

    void openAt(TileEntityLoto loto) {
        // Activates the block at the loto's own coordinates as the client player; the tests then
        // read the screen this opens from mc.field_71462_r.
        loto.func_145831_w().func_147439_a(loto.field_145851_c, loto.field_145848_d, loto.field_145849_e)
                .func_149727_a(world, loto.field_145851_c, loto.field_145848_d, loto.field_145849_e, player, 1, 0.5F, 0.5F, 0.5F);
    }

    void pressPlay() {
        GuiContainer gui = (GuiContainer) mc.field_71462_r;
        // The click point (50, 60) is taken relative to the two offset fields of the open screen,
        // not to the window.
        gui.mouseClick(gui.field_147003_i + 50, gui.field_147009_r + 60, 0);
    }

    static ItemStack tagged(ItemStack stack) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("Name", "Shiny");
        stack.setTagCompound(tag);
        return stack;
    }

    /**
     * Swaps System.out for a buffer while the action runs and restores it in finally, so a failing
     * action still gives the console back; the tests search this text for lines such as "[chat to
     * Player] ..." and "[text] ...".
     */
    static String output(Executable action) throws Throwable {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            action.execute();
        } finally {
            System.setOut(console);
        }
        // Decoded as UTF-8 like the PrintStream above, so non-ASCII chat text compares correctly.
        return out.toString("UTF-8");
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 polls 5 ms apart, about two seconds; the final assertTrue checks once more, so
        // a condition that never holds fails the test instead of hanging it.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }
}
