/*
 * Holds the lottery's tunable settings, with Lombok-generated getters and toString and no setters,
 * so every field keeps the default shown here unless something outside this class changes it.
 */
package com.jaldazo.extraloto.common.config;

import com.google.common.collect.Sets;

import java.util.Set;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class CommonConfig {
    private boolean automize = false;
    private int animationSeconds = 10;
    private int minPrice = 100;
    private int maxPrice = 1000000;
    private int commissionPercent = 30;
    /**
     * One chance value per tier, in percent, running from common down to arcana.
     */
    private float commonChancePercent = 50F;
    private float rareChancePercent = 25F;
    private float mythicalChancePercent = 15F;
    private float legendaryChancePercent = 5F;
    private float arcanaChancePercent = 1F;
    /**
     * Each tier has its own set of item registry names, and each set starts with bedrock; final
     * only pins the set reference, and the HashSet itself can still be changed.
     */
    private final Set<String> commonBlacklist = Sets.newHashSet(
            "minecraft:bedrock"
    );
    private final Set<String> rareBlacklist = Sets.newHashSet(
            "minecraft:bedrock"
    );
    private final Set<String> mythicalBlacklist = Sets.newHashSet(
            "minecraft:bedrock"
    );
    private final Set<String> legendaryBlacklist = Sets.newHashSet(
            "minecraft:bedrock"
    );
    private final Set<String> arcanaBlacklist = Sets.newHashSet(
            "minecraft:bedrock"
    );
}
