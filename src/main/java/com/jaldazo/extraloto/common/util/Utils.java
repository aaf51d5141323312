package com.jaldazo.extraloto.common.util;

import com.jaldazo.extraloto.common.config.CommonConfig;
import com.jaldazo.extraloto.common.proxy.Proxy;

import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Utils {

    /**
     * caseNumber 0 to 4 selects the common, rare, mythical, legendary or arcana blacklist. Any
     * other value counts as blacklisted.
     */
    public static boolean isBlacklistItem(int caseNumber, ItemStack itemStack) {
        CommonConfig config = Proxy.getConfig();

        String itemId = Item.field_150901_e.func_148750_c(itemStack.func_77973_b());
        // When func_77981_g is true, the id gets ":" plus func_77960_j. For example, "x:y" becomes
        // "x:y:3".
        if (itemStack.func_77981_g()) {
            itemId += ":" + itemStack.func_77960_j();
        }

        Set<String> blacklist;
        switch (caseNumber) {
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

        for (String exceptItem : blacklist) {
            if (exceptItem.equals(itemId)) {
                return true;
            }

            // A suffixless entry matches every suffixed form. Entry "x:y" matches "x:y:3", but
            // "x:y:3" does not match "x:y".
            if (itemId.startsWith(exceptItem + ":")) {
                return true;
            }
        }
        return false;
    }
}
