/*
 * Static helpers that map a rarity index onto display data: a localised chance label with its
 * percentage, and a trophy texture. Both use the same order: 0 common, 1 rare, 2 mythical, 3
 * legendary, 4 arcana.
 */
package com.jaldazo.extraloto.client.util;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

public class Utils
{
    public static String getChanceTextForIndex(int index, float commonChance, float rareChance, float mythicalChance, float legendaryChance, float arcanaChance)
    {
        String chance = StatCollector.func_74838_a("gui.loto.chance");
        float value;

        // An index outside 0 to 4 returns the label followed by " ?" instead of a percentage.
        switch (index)
        {
            case 0:
                value = commonChance;
                break;
            case 1:
                value = rareChance;
                break;
            case 2:
                value = mythicalChance;
                break;
            case 3:
                value = legendaryChance;
                break;
            case 4:
                value = arcanaChance;
                break;
            default:
                return chance + " ?";
        }

        // Whole values print without decimals, so 25.0 gives "25%". Others keep one decimal, so
        // 12.5 gives "12.5%", with the decimal mark taken from the default locale.
        if (value % 1 == 0)
        {
            return chance + " " + String.format("%d", (int) value) + "%";
        }
        else
        {
            return chance + " " + String.format("%.1f", value) + "%";
        }
    }

    public static ResourceLocation getTextureRarity(int rarity)
    {
        if (rarity == 0)
        {
            // Textures come from the treasure_chest namespace, not extraloto.
            return new ResourceLocation("treasure_chest", "textures/gui/default/trophy-common.png");
        }
        else if (rarity == 1)
        {
            return new ResourceLocation("treasure_chest", "textures/gui/default/trophy-rare.png");
        }
        else if (rarity == 2)
        {
            return new ResourceLocation("treasure_chest", "textures/gui/default/trophy-mythical.png");
        }
        else if (rarity == 3)
        {
            return new ResourceLocation("treasure_chest", "textures/gui/default/trophy-legendary.png");
        }
        else if (rarity == 4)
        {
            return new ResourceLocation("treasure_chest", "textures/gui/default/trophy-arcana.png");
        }

        // Any rarity outside 0 to 4 falls back to the common trophy.
        return new ResourceLocation("treasure_chest", "textures/gui/default/trophy-common.png");
    }
}
