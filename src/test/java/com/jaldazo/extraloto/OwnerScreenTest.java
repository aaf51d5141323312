/*
 * Tests the owner's screen of a loto placed by the client player: template slots set from the held
 * stack or cleared by an empty hand, which stacks the stock slots accept and release, and the
 * price text field. Slots are driven through the open container with openOwnLoto and click, which
 * set the cursor stack, click one slot and return what the cursor holds afterwards.
 */
package com.jaldazo.extraloto;

import com.jaldazo.extraloto.client.gui.LotoOwnerGui;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.container.LotoOwnerContainer;
import com.jaldazo.extraloto.common.network.packet.C2SSetPriceLotoPacket;
import com.jaldazo.extraloto.common.registry.BlockRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OwnerScreenTest extends LotoTestBase {

    /**
     * The client player placed this loto, so opening it is expected to give the owner container
     * rather than the play screen.
     */
    private Container openOwnLoto(TileEntityLoto loto) {
        openAt(loto);
        return player.field_71070_bA;
    }

    /**
     * Button 0 or 1 with mode 0, a plain left or right click; a null result means the slot took
     * the whole cursor stack.
     */
    private ItemStack click(Container container, int slot, int button, ItemStack held) {
        player.field_71071_by.func_70437_b(held);
        container.func_75144_a(slot, button, 0, player);
        return player.field_71071_by.func_70445_o();
    }

    @Test
    void ownerSetsTemplatesWithTheHeldItemClearsThemAndIsRefusedBlacklistedItems() throws Exception {
        start(null);
        TileEntityLoto loto = place(BlockRegistry.LOTO, player, 0);
        Container container = openOwnLoto(loto);

        ItemStack held = new ItemStack(DIAMOND, 3);
        // The very same stack stays on the cursor: a template slot records the item and its count
        // without taking it.
        assertSame(held, click(container, 0, 0, held));
        assertEquals("3xminecraft:diamond", loto.func_70301_a(0).toString());
        // A right click with an empty hand leaves the template as it was, while the left click
        // below clears it.
        click(container, 0, 1, null);
        assertEquals(3, loto.func_70301_a(0).field_77994_a);
        click(container, 0, 0, null);
        assertNull(loto.func_70301_a(0));

        // With no config file, bedrock counts as blacklisted for this slot's tier, so the template
        // stays empty.
        click(container, 1, 0, new ItemStack(BEDROCK, 1));
        assertNull(loto.func_70301_a(1));
    }

    @Test
    void stockTakesOnlyIdenticalItemsAndNothingComesOutWhileSpinning() throws Throwable {
        start(null);
        TileEntityLoto loto = place(BlockRegistry.LOTO, player, 0);
        Container container = openOwnLoto(loto);
        // Only tier 0 gets a template; the stock checks below compare against it.
        click(container, 0, 0, new ItemStack(DIAMOND, 1));

        // Slot 5 is tier 0's first stock slot (5 + 3 * 0); all five diamonds go in, leaving the
        // cursor empty.
        assertNull(click(container, 5, 0, new ItemStack(DIAMOND, 5)));
        assertEquals(5, loto.func_70301_a(5).field_77994_a);
        // Slot 6 is also tier 0: bedrock and a diamond carrying an NBT name both differ from the
        // template, so neither enters.
        click(container, 6, 0, new ItemStack(BEDROCK, 5));
        click(container, 6, 0, tagged(new ItemStack(DIAMOND, 5)));
        assertNull(loto.func_70301_a(6));

        // A player in a separate World built with true clicks through a container made directly
        // for it; the refused tagged stack is expected to reach that player as chat containing the
        // checked word.
        EntityPlayerMP clientPlayer = new EntityPlayerMP(new World(true), "Player");
        clientPlayer.field_71071_by.func_70437_b(tagged(new ItemStack(DIAMOND, 5)));
        String chat = output(() -> new LotoOwnerContainer(clientPlayer.field_71071_by, loto).func_75144_a(6, 0, 0, clientPlayer));
        assertTrue(chat.contains("[chat to Player]") && chat.contains("ПОЛНОСТЬЮ"));
        assertNull(loto.func_70301_a(6));

        // While the loto spins, an empty-hand click on stock slot 5 takes nothing: the cursor
        // stays empty and all five remain.
        loto.setSpinning(true);
        assertNull(click(container, 5, 0, null));
        assertEquals(5, loto.func_70301_a(5).field_77994_a);
    }

    @Test
    void ownersPriceFieldSetsPricesWithinTheBoundsOnly() throws Throwable {
        start(null);
        TileEntityLoto loto = place(BlockRegistry.LOTO, player, 0);
        openAt(loto);
        LotoOwnerGui gui = (LotoOwnerGui) mc.field_71462_r;

        // Three backspaces (key code 14) erase a three-digit value such as the default 100 or 500
        // before typing; "500" is accepted, while "50" and "1000001" fall outside the bounds, so
        // the price stays 500 after each.
        for (String typed : new String[]{"500", "50", "1000001"}) {
            gui.mouseClick(gui.field_147003_i + 124, gui.field_147009_r + 18, 0);
            for (int i = 0; i < 3; i++) {
                gui.keyType('\b', 14);
            }
            for (char digit : typed.toCharArray()) {
                gui.keyType(digit, 0);
            }
            // Clicking away at (0, 0) comes before the price check, since leaving the field is
            // expected to apply the typed value.
            gui.mouseClick(0, 0, 0);
            assertEquals(500, loto.getPrice());
            // Drawing the screen prints each text as "[text] ...", so after a refused entry the
            // field must show 500 again, not the typed digits.
            assertTrue(output(() -> gui.func_73863_a(0, 0, 0F)).contains("[text] 500\n"));
        }

        // A loto owned by Owner at x = 1; the client player's price packet names its position (1,
        // 64, 0) but is expected to be ignored, leaving the default price 100.
        TileEntityLoto theirs = place(BlockRegistry.LOTO, owner, 1);
        mod.getNetworking().sendToServer(new C2SSetPriceLotoPacket(1, 64, 0, 500));
        assertEquals(100, theirs.getPrice());
    }
}
