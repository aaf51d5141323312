/*
 * Tests playing a loto through its play screen: a paid spin, a creative loto, the five refusals,
 * Escape during a spin, the /lototoggle command and a spin timer dropped when the server stops.
 * Most tests load ARCANA_AT_ONCE, which sets the animation to zero seconds and every chance to
 * zero except arcana at 100, so each spin lands on tier 4 at once. Balances are read and topped up
 * through Economy, and prizesHeld counts the client player's main inventory by damage value, which
 * stockedLoto sets equal to the tier.
 */
package com.jaldazo.extraloto;

import com.jaldazo.extraloto.client.gui.LotoGui;
import com.jaldazo.extraloto.client.gui.RewardGui;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.registry.BlockRegistry;

import economy.Economy;

import example.Launch;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayTest extends LotoTestBase {
    private static final String ARCANA_AT_ONCE = "{\"animationSeconds\": 0, \"commonChancePercent\": 0, \"rareChancePercent\": 0,"
            + " \"mythicalChancePercent\": 0, \"legendaryChancePercent\": 0, \"arcanaChancePercent\": 100}";

    private int balance(UUID uuid) {
        return Economy.getBalance(uuid);
    }

    /**
     * Sums stack sizes rather than counting stacks; empty inventory slots are null and skipped.
     */
    private int prizesHeld(int damage) {
        return Arrays.stream(player.field_71071_by.mainInventory)
                .filter(stack -> stack != null && stack.func_77960_j() == damage).mapToInt(stack -> stack.field_77994_a).sum();
    }

    @Test
    void paidPlayPaysTheOwnerLessCommissionAndGivesThePrize() throws Throwable {
        start(ARCANA_AT_ONCE);
        TileEntityLoto loto = stockedLoto(BlockRegistry.LOTO, 0, 2);
        // The player is given exactly the price of 101, and playerBefore is read after that
        // top-up.
        loto.setPrice(101);
        Economy.give(player.func_110124_au(), 101);
        int playerBefore = balance(player.func_110124_au());
        int ownerBefore = balance(owner.func_110124_au());
        openAt(loto);

        // The wait runs inside output so the chat and sound sent when the spin ends are captured;
        // the later func_73876_c ticks the screen, which is expected to switch to RewardGui.
        String out = output(() -> {
            pressPlay();
            waitUntil(() -> !loto.isSpinning());
            mc.field_71462_r.func_73876_c();
        });
        assertEquals(playerBefore - 101, balance(player.func_110124_au()));
        // The owner gets 71 of the 101 paid, so 30 is held back as commission.
        assertEquals(ownerBefore + 71, balance(owner.func_110124_au()));
        // Tier 4's stock drops from 2 to 1 in slot 17 (5 + 3 * 4), its stat counts one win, and
        // the player holds one diamond of damage 4.
        assertEquals(1, loto.getStat(4));
        assertEquals(1, loto.func_70301_a(17).field_77994_a);
        assertEquals(1, prizesHeld(4));
        assertTrue(mc.field_71462_r instanceof RewardGui);
        assertTrue(out.contains("[sound] treasure_chest:trophy_arcana"));
        assertTrue(out.contains("[chat to Owner] Player won [minecraft:diamond], the arcana prize of Owner's loto!"));
        assertTrue(out.contains("[chat to Player] Player won"));
    }

    @Test
    void aPrizeSlotEmptyOnTheClientStillFillsTheWholeStrip() throws Throwable {
        start(ARCANA_AT_ONCE);
        TileEntityLoto loto = stockedLoto(BlockRegistry.LOTO, 0, 1);
        openAt(loto);
        // Template slot 4 is cleared after the screen opened, so the screen lacks that prize while
        // startSpin is handed tier 4's stack directly; one tick must still reach the reward
        // screen.
        loto.func_70299_a(4, null);

        ((LotoGui) mc.field_71462_r).startSpin(0, new ItemStack(DIAMOND, 1, 4), 4);
        mc.field_71462_r.func_73876_c();
        assertTrue(mc.field_71462_r instanceof RewardGui);
    }

    @Test
    void creativeLotoPaysOutOfNothingAndPaysNoOwner() throws Throwable {
        start(ARCANA_AT_ONCE);
        // A stock of 0 leaves every stock slot empty, yet the prize is still paid, template slot 4
        // keeps its one diamond and the owner's balance does not change.
        TileEntityLoto loto = stockedLoto(BlockRegistry.CREATIVE_LOTO, 0, 0);
        // 100 matches the default price of a fresh loto seen in OwnerScreenTest.
        Economy.give(player.func_110124_au(), 100);
        int ownerBefore = balance(owner.func_110124_au());
        openAt(loto);

        pressPlay();
        waitUntil(() -> !loto.isSpinning());
        assertEquals(1, loto.getStat(4));
        assertEquals(1, prizesHeld(4));
        assertEquals(1, loto.func_70301_a(4).field_77994_a);
        assertEquals(ownerBefore, balance(owner.func_110124_au()));
    }

    @Test
    void eachRefusalReachesThePlayerScreenAsTwoLines() throws Throwable {
        start(null);
        TileEntityLoto loto = place(BlockRegistry.LOTO, owner, 0);
        // A price of 1000000 is meant to exceed the player's balance, as no money is given in this
        // test.
        loto.setPrice(1000000);
        openAt(loto);
        LotoGui gui = (LotoGui) mc.field_71462_r;
        int before = balance(player.func_110124_au());

        // Each step below removes one cause, so the next refusal in the order of checks shows:
        // playing off, no templates, no stock, not enough money, already spinning.
        ExtraLoto.isLotoEnabled = false;
        assertTrue(refusal(gui).contains("[text] Playing is switched off.\n[text] Ask an operator to switch it on with /lototoggle."));
        ExtraLoto.isLotoEnabled = true;
        assertTrue(refusal(gui).contains("[text] This loto has no prizes set.\n[text] Ask the owner to set all five prizes."));
        for (int i = 0; i < 5; i++) {
            loto.func_70299_a(i, new ItemStack(DIAMOND, 1, i));
        }
        assertTrue(refusal(gui).contains("[text] This loto is out of prizes.\n[text] Ask the owner to restock it."));
        for (int i = 0; i < 5; i++) {
            loto.func_70299_a(5 + 3 * i, new ItemStack(DIAMOND, 1, i));
        }
        assertTrue(refusal(gui).contains("[text] You do not have enough money.\n[text] Come back with the price in your balance."));
        loto.setSpinning(true);
        assertTrue(refusal(gui).contains("[text] This loto is already spinning.\n[text] Wait until its spin ends."));
        // No refusal charges the player, so the balance ends where it began.
        assertEquals(before, balance(player.func_110124_au()));
    }

    /**
     * Presses play and draws the screen in one capture, since a refusal shows only as the two
     * drawn text lines.
     */
    private String refusal(LotoGui gui) throws Throwable {
        return output(() -> {
            pressPlay();
            gui.func_73863_a(0, 0, 0F);
        });
    }

    /**
     * Loads a config that sets only animationSeconds, stocks one of each prize and pays the
     * default price; it returns right after the press, while the spin is still running.
     */
    private TileEntityLoto paidSpinLastingSeconds(int seconds) throws Exception {
        start("{\"animationSeconds\": " + seconds + "}");
        TileEntityLoto loto = stockedLoto(BlockRegistry.LOTO, 0, 1);
        Economy.give(player.func_110124_au(), 100);
        openAt(loto);
        pressPlay();
        return loto;
    }

    @Test
    void escapeDuringTheSpinFinishesItOnBothSides() throws Throwable {
        TileEntityLoto loto = paidSpinLastingSeconds(60);
        assertTrue(loto.isSpinning());

        // Key code 1 is Escape in LWJGL; during a 60-second spin it must end the spin at once on
        // both sides: reward screen shown, spinning cleared, one win counted and one stack given.
        mc.field_71462_r.keyType('\0', 1);
        assertTrue(mc.field_71462_r instanceof RewardGui);
        assertFalse(loto.isSpinning());
        assertEquals(1, Arrays.stream(loto.getStats()).sum());
        assertEquals(1, Arrays.stream(player.field_71071_by.mainInventory).filter(stack -> stack != null).count());
    }

    @Test
    void lotoToggleSwitchesPlayingOffAndOnForOperators() throws Throwable {
        start(null);
        MinecraftServer server = MinecraftServer.func_71276_C();

        // The client player is expected to count as an operator, so each of its calls flips the
        // flag and answers in chat.
        assertTrue(output(() -> server.executeCommand(player, "/lototoggle")).contains("[chat to Player] Playing on lotos is switched off."));
        assertFalse(ExtraLoto.isLotoEnabled);
        assertTrue(output(() -> server.executeCommand(player, "/lototoggle")).contains("[chat to Player] Playing on lotos is switched on."));
        assertTrue(ExtraLoto.isLotoEnabled);
        // Owner is not treated as an operator, so its call leaves playing switched on.
        server.executeCommand(owner, "/lototoggle");
        assertTrue(ExtraLoto.isLotoEnabled);
    }

    @Test
    void serverStoppingCancelsAPendingSpinTimer() throws Exception {
        TileEntityLoto loto = paidSpinLastingSeconds(1);

        // The spin lasts one second; waiting 1.3 s after stopping shows the pending timer was
        // cancelled, because the spin never settled and the loto still spins.
        Launch.stop(mod);
        Thread.sleep(1300);
        assertTrue(loto.isSpinning());
    }
}
