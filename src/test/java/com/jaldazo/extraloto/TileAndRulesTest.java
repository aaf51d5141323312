/*
 * Tests a loto tile's data apart from its screens: NBT save and load, the description packet, a
 * saved spin settled on the next world tick, hopper access, the stock check and removal across a
 * tier's three slots, blacklist matching, the chance roll and the chance labels. DYE is registered
 * here as a second item with subtypes, for a blacklist entry that carries a damage suffix. roll
 * fixes the random draw so getSlotByChance can be checked at chosen points.
 */
package com.jaldazo.extraloto;

import com.jaldazo.extraloto.client.util.Utils;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.registry.BlockRegistry;

import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TileAndRulesTest extends LotoTestBase {
    static final Item DYE = item("minecraft:dye", new Item().setHasSubtypes(true));

    /**
     * Fills a fresh tag through func_145841_b; createAndLoadEntity turns the result back into a
     * separate tile.
     */
    private static NBTTagCompound save(TileEntityLoto loto) {
        NBTTagCompound tag = new NBTTagCompound();
        loto.func_145841_b(tag);
        return tag;
    }

    @Test
    void saveLoadAndDescriptionPacketCarryTheTileAndAReloadedSpinSettlesOnTheNextTick() throws Exception {
        start(null);
        TileEntityLoto loto = stockedLoto(BlockRegistry.LOTO, 0, 3);
        loto.setPrice(250);
        loto.addStat(2, 4);
        loto.setSpinning(true);

        TileEntityLoto loaded = (TileEntityLoto) TileEntity.createAndLoadEntity(save(loto));
        assertEquals(owner.func_110124_au(), loaded.getOwnerUUID());
        assertEquals("Owner", loaded.getOwnerName());
        assertEquals(250, loaded.getPrice());
        assertArrayEquals(new int[]{0, 0, 4, 0, 0}, loaded.getStats());
        assertTrue(loaded.isSpinning());
        // Slot arrays are compared by their string form, which lists each stack as count and
        // registry name.
        assertEquals(Arrays.toString(loto.getTypeSlots()), Arrays.toString(loaded.getTypeSlots()));
        assertEquals(Arrays.toString(loto.getRealSlots()), Arrays.toString(loaded.getRealSlots()));

        loto.func_70299_a(1, null);
        loto.setSpinning(false);
        loto.setCreative(true);
        // The description packet from func_145844_m, applied to the copy, carries the cleared slot
        // and both flags onto an existing tile.
        loaded.onDataPacket(null, (S35PacketUpdateTileEntity) loto.func_145844_m());
        assertNull(loaded.func_70301_a(1));
        assertFalse(loaded.isSpinning());
        assertTrue(loaded.isCreative());

        // A tile saved mid-spin with pending tier 2 for the client player and put back into the
        // world must finish that spin on the next tick: spinning off, stat 2 from 4 to 5, tier 2's
        // first stock slot 11 (5 + 3 * 2) from 3 to 2, and one diamond of damage 2 in the player's
        // first slot.
        loto.setCreative(false);
        loto.setSpinning(true);
        loto.setPendingRewardSlot(2);
        loto.setPendingPlayerUUID(player.func_110124_au());
        world.setTileEntity(0, 64, 0, TileEntity.createAndLoadEntity(save(loto)));
        world.tick();
        TileEntityLoto reloaded = (TileEntityLoto) world.func_147438_o(0, 64, 0);
        assertFalse(reloaded.isSpinning());
        assertEquals(5, reloaded.getStat(2));
        assertEquals(2, reloaded.func_70301_a(11).field_77994_a);
        assertEquals("1xminecraft:diamond:2", player.field_71071_by.mainInventory[0].toString());
    }

    @Test
    void hoppersInsertOnlyWithAutomizeOnAndNeverExtract() throws Exception {
        ItemStack stock = new ItemStack(DIAMOND, 1);
        start(null);
        TileEntityLoto loto = place(BlockRegistry.LOTO, owner, 0);
        // With no config file automize is off, so a hopper cannot insert into stock slot 5.
        assertFalse(loto.func_102007_a(5, stock, 1));
        // Side 0 exposes the fifteen stock slots 5 to 19 and none of the templates 0 to 4.
        assertArrayEquals(new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19}, loto.func_94128_d(0));

        // start runs again with automize on, and the new loto is placed at the same spot.
        start("{\"automize\": true}");
        loto = place(BlockRegistry.LOTO, owner, 0);
        assertTrue(loto.func_102007_a(5, stock, 1));
        assertFalse(loto.func_102008_b(5, stock, 0));
        // A creative loto refuses insertion even with automize on.
        assertFalse(place(BlockRegistry.CREATIVE_LOTO, owner, 1).func_102007_a(5, stock, 1));
    }

    @Test
    void stockCheckAndRemoveItemCountATiersThreeSlots() {
        // A bare tile with no templates reports not_configured before anything is set.
        TileEntityLoto loto = new TileEntityLoto();
        assertEquals("gui.loto.error.not_configured", loto.checkStartError());
        for (int i = 0; i < 5; i++) {
            loto.func_70299_a(i, new ItemStack(DIAMOND, 5, i));
            loto.func_70299_a(7 + 3 * i, new ItemStack(DIAMOND, 5, i));
        }
        // Tier 0's template is five diamonds, so a win needs five: slots 5 and 7 hold 2 plain each
        // and the tagged 2 in slot 6 do not count, giving 4 of 5, so the check fails and
        // removeItem(0) takes nothing.
        loto.func_70299_a(5, new ItemStack(DIAMOND, 2, 0));
        loto.func_70299_a(6, tagged(new ItemStack(DIAMOND, 2, 0)));
        loto.func_70299_a(7, new ItemStack(DIAMOND, 2, 0));
        assertEquals("gui.loto.error.no_items", loto.checkStartError());
        assertFalse(loto.removeItem(0));
        assertEquals(2, loto.func_70301_a(5).field_77994_a);

        // With slot 6 plain the total is 6; removal empties slot 5 (2) and slot 6 (2) and takes 1
        // from slot 7, leaving 1, too few for the next win.
        loto.func_70299_a(6, new ItemStack(DIAMOND, 2, 0));
        assertNull(loto.checkStartError());
        assertTrue(loto.removeItem(0));
        assertNull(loto.func_70301_a(5));
        assertNull(loto.func_70301_a(6));
        assertEquals(1, loto.func_70301_a(7).field_77994_a);
        assertEquals("gui.loto.error.no_items", loto.checkStartError());
    }

    @Test
    void blacklistEntriesWithoutASuffixMatchEverySuffix() throws Exception {
        // minecraft:wool has no suffix and so matches wool of any damage, here 3, while
        // minecraft:dye:3 matches only damage 3.
        start("{\"commonBlacklist\": [\"minecraft:wool\", \"minecraft:dye:3\"]}");
        assertTrue(com.jaldazo.extraloto.common.util.Utils.isBlacklistItem(0, new ItemStack(WOOL, 1, 3)));
        assertTrue(com.jaldazo.extraloto.common.util.Utils.isBlacklistItem(0, new ItemStack(DYE, 1, 3)));
        assertFalse(com.jaldazo.extraloto.common.util.Utils.isBlacklistItem(0, new ItemStack(DYE, 1, 4)));
        // The commonBlacklist applies only to tier 0, so tier 1 accepts the same wool.
        assertFalse(com.jaldazo.extraloto.common.util.Utils.isBlacklistItem(1, new ItemStack(WOOL, 1, 3)));
        // Bedrock for tier 4 and a diamond at index 5 are rejected though neither is in this
        // config.
        assertTrue(com.jaldazo.extraloto.common.util.Utils.isBlacklistItem(4, new ItemStack(BEDROCK, 1)));
        assertTrue(com.jaldazo.extraloto.common.util.Utils.isBlacklistItem(5, new ItemStack(DIAMOND, 1)));
    }

    private static int roll(float value, float common, float rare, float mythical, float legendary, float arcana) {
        // nextFloat always returns value, so every roll lands on the chosen point in [0, 1).
        Random fixed = new Random() {
            @Override
            public float nextFloat() {
                return value;
            }
        };
        return com.jaldazo.extraloto.common.util.Utils.getSlotByChance(fixed, common, rare, mythical, legendary, arcana);
    }

    @Test
    void chanceRollGivesMissingChanceToCommon() {
        // 50 + 25 + 15 + 5 + 1 = 96, so common covers the first 54.
        assertEquals(0, roll(0.539F, 50, 25, 15, 5, 1));
        // Rare covers 54 to 79, so 0.541 falls just inside it.
        assertEquals(1, roll(0.541F, 50, 25, 15, 5, 1));
        // Mythical covers 79 to 94.
        assertEquals(2, roll(0.93F, 50, 25, 15, 5, 1));
        // Legendary covers 94 to 99.
        assertEquals(3, roll(0.98F, 50, 25, 15, 5, 1));
        // Arcana covers the last 99 to 100.
        assertEquals(4, roll(0.995F, 50, 25, 15, 5, 1));
        // The chances sum to 150 and are not scaled down: common's 100 already fills the range, so
        // even 0.999 stays tier 0 and arcana is never reached.
        assertEquals(0, roll(0.999F, 100, 0, 0, 0, 50));
        // Common covers 0 to 60 and rare 60 to 90, so 0.7 is rare; mythical's 30 would run past
        // 100.
        assertEquals(1, roll(0.7F, 60, 30, 30, 0, 0));
    }

    @Test
    void chanceLabelsDropWholeDecimals() {
        // Locale.US fixes the decimal point, so 12.5 prints with a point whatever the machine's
        // locale.
        Locale.setDefault(Locale.US);
        assertTrue(Utils.getChanceTextForIndex(1, 50, 25, 15, 5, 1).endsWith(" 25%"));
        assertTrue(Utils.getChanceTextForIndex(4, 50, 25, 15, 5, 12.5F).endsWith(" 12.5%"));
        // Index 7 lies past the five tiers and gets "?" instead of a percentage.
        assertTrue(Utils.getChanceTextForIndex(7, 50, 25, 15, 5, 1).endsWith(" ?"));
    }
}
