/*
 * Provides two helpers for the loto draw: one picks a rarity slot from 0 to 4 from percentage
 * weights, and the other checks an item stack against the config blacklist for a slot. The slot
 * numbers returned by getSlotByChance line up with the typeIndex cases of isBlacklistItem.
 */
package com.jaldazo.extraloto.common.util;

import com.jaldazo.extraloto.common.config.CommonConfig;
import com.jaldazo.extraloto.common.proxy.Proxy;

import java.util.Random;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Utils {

    /**
     * typeIndex 0 to 4 selects the common, rare, mythical, legendary or arcana blacklist. Any
     * other value counts as blacklisted.
     */
    public static boolean isBlacklistItem(int typeIndex, ItemStack itemStack) {
        CommonConfig config = Proxy.getConfig();

        String itemId = Item.field_150901_e.func_148750_c(itemStack.func_77973_b());
        // When this check is true, a colon and a second number are appended, so a blacklist entry
        // can name one variant or the bare id for all variants.
        if (itemStack.func_77981_g()) {
            itemId += ":" + itemStack.func_77960_j();
        }

        Set<String> blacklist;
        switch (typeIndex) {
            case 0:
                blacklist = config.getCommonBlacklist();
                break;
            case 1:
                blacklist = config.getRareBlacklist();
                break;
            case 2:
                blacklist = config.getMythicalBlacklist();
                break;
            case 3:
                blacklist = config.getLegendaryBlacklist();
                break;
            case 4:
                blacklist = config.getArcanaBlacklist();
                break;
            default:
                return true;
        }

        for (String blacklistEntry : blacklist) {
            if (blacklistEntry.equals(itemId)) {
                return true;
            }

            // The prefix match lets a bare entry cover every suffixed variant: entry a:b matches
            // a:b:3 but not a:bc, because the colon is required.
            if (itemId.startsWith(blacklistEntry + ":")) {
                return true;
            }
        }
        return false;
    }

    public static int getSlotByChance(Random random, float common, float rare, float mythical, float legendary, float arcana) {
        // The roll lies in the range from 0 up to, but not including, 100.
        double randomChance = random.nextFloat() * 100.0f;

        // Any chance missing up to 100% goes to the common slot
        float totalChance = common + rare + mythical + legendary + arcana;
        // Totals above 100 are left as they are, so later slots shrink or become unreachable.
        // Example: weights 50, 30, 10, 5 and 0 sum to 95, so common becomes 55, and a roll of 60
        // passes 55, falls under 85 and returns 1.
        if (totalChance < 100.0f) {
            common += 100.0F - totalChance;
        }

        float cumulative = common;
        if (randomChance < cumulative) {
            return 0;
        }

        cumulative += rare;
        if (randomChance < cumulative) {
            return 1;
        }

        cumulative += mythical;
        if (randomChance < cumulative) {
            return 2;
        }

        cumulative += legendary;
        if (randomChance < cumulative) {
            return 3;
        }

        return 4;
    }
}
