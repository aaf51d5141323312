/*
 * Holds the state of an item-strip spin animation and is not a screen itself. prepareItems stores
 * the block entity, fills a 41-entry strip with slot contents chosen by the rarity chances, puts
 * the prize at index 37 and starts the spin. Each call to update moves scrollOffset along a cubic
 * ease-out toward a fixed end offset. When the time runs out or forceFinish is called, the offset
 * snaps to that end and spinFinish replaces the current screen with a RewardGui and plays a sound
 * for the rarity.
 */
package com.jaldazo.extraloto.client.gui;

import com.jaldazo.extraloto.client.util.RarityItemStack;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lombok.Getter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class LotoSpinnerGui {
    @Getter
    private final List<RarityItemStack> spinItems = new ArrayList<>();
    @Getter
    private final int slotSize = 32;
    /**
     * slotSize is declared above and so is already 32 here, so this is 4 / 2 × 32 = 64.
     */
    private final int centerPosition = getVisibleCount() / 2 * slotSize;
    private TileEntityLoto loto;
    private ItemStack winItem;
    private int rarity;
    private long spinDuration;
    @Getter
    private boolean spinning = false;
    private int targetIndex;
    private long spinStartTime;
    @Getter
    private double scrollOffset = 0;

    /**
     * Does nothing when the strip is empty or the prize is null. The duration arrives in seconds
     * and is stored in milliseconds, and the start time comes from System.nanoTime, which does not
     * jump when the wall clock changes.
     */
    public void startSpin(int spinDuration, ItemStack winItem, int rarity) {
        if (this.spinItems.isEmpty() || winItem == null) return;

        this.winItem = winItem;
        this.rarity = rarity;
        this.scrollOffset = 0;
        this.spinDuration = spinDuration * 1000L;
        this.spinStartTime = System.nanoTime() / 1000000;
        this.spinning = true;
    }

    public void update() {
        if (!this.spinning) return;

        long currentTime = System.nanoTime() / 1000000;
        long elapsedTime = currentTime - this.spinStartTime;

        if (elapsedTime >= this.spinDuration) {
            // With targetIndex 39 and centerPosition 64, the end offset is 39 × 32 - 64 + 16 + 6 =
            // 1206.
            this.scrollOffset = (this.targetIndex * this.slotSize) - this.centerPosition + (this.slotSize / 2.0) + 6;
            this.spinning = false;
            this.spinFinish();
            return;
        }

        double distanceToTarget = (this.targetIndex * this.slotSize) - this.centerPosition + (this.slotSize / 2.0) + 6;
        // Halfway through, the eased value is 0.875 of the distance: t becomes 0.5 - 1 = -0.5, and
        // -0.125 + 1 = 0.875, so about 1055 px of 1206.
        this.scrollOffset = this.cubicEasing(elapsedTime, 0, distanceToTarget, this.spinDuration);
    }

    public void forceFinish() {
        if (this.spinning) {
            this.scrollOffset = (this.targetIndex * this.slotSize) - this.centerPosition + (this.slotSize / 2.0) + 6;
            this.spinning = false;
            this.spinFinish();
        }
    }

    public void spinFinish() {
        // The current screen is closed first, then the reward screen is opened.
        Minecraft.func_71410_x().func_147108_a(null);
        Minecraft.func_71410_x().func_147108_a(new RewardGui(this.winItem, this.rarity));

        String soundName;
        if (this.rarity == 0) {
            soundName = "trophy_common";
        } else if (this.rarity == 1) {
            soundName = "trophy_rare";
        } else if (this.rarity == 2) {
            soundName = "trophy_mythical";
        } else if (this.rarity == 3) {
            soundName = "trophy_legendary";
        } else {
            soundName = "trophy_arcana";
        }
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation("treasure_chest", soundName)));
    }

    public int getVisibleCount() {
        return 4;
    }

    public void prepareItems(TileEntityLoto loto, ItemStack targetItem, int rarity, float common, float rare, float mythical, float legendary, float arcana, int spinDuration) {
        this.loto = loto;
        this.generateSpinItems(targetItem, rarity, common, rare, mythical, legendary, arcana, spinDuration);
    }

    // Cubic ease-out from b to b + c over duration d
    private double cubicEasing(double t, double b, double c, double d) {
        t /= d;
        t--;
        return c * (t * t * t + 1) + b;
    }

    private void generateSpinItems(ItemStack targetItem, int rarity, float common, float rare, float mythical, float legendary, float arcana, int spinDuration) {
        this.spinItems.clear();

        int totalItems = 41;
        // The prize is written two places before this index, at 37, by updateList.
        this.targetIndex = totalItems - 2;

        Random random = new Random();
        for (int i = 0; i < totalItems; i++) {
            // The chosen id is used both as the block's inventory slot and as the entry's rarity,
            // so the slot index and the rarity index are the same number.
            int slotId = Utils.getSlotByChance(random, common, rare, mythical, legendary, arcana);
            ItemStack slotStack = this.loto.func_70301_a(slotId);
            if (slotStack != null) {
                this.spinItems.add(new RarityItemStack(slotId, slotStack.func_77946_l()));
            } else {
                // A draw of an empty slot shows the prize, so the strip always holds all 41 items.
                this.spinItems.add(new RarityItemStack(rarity, targetItem.func_77946_l()));
            }
        }

        this.updateList(targetItem, rarity, spinDuration);
    }

    /**
     * targetItem is used before startSpin's null check, so it must not be null here. The call also
     * restarts the spin from offset zero.
     */
    public void updateList(ItemStack targetItem, int rarity, int spinDuration) {
        this.spinItems.set(this.targetIndex - 2, new RarityItemStack(rarity, targetItem.func_77946_l()));
        this.startSpin(spinDuration, targetItem, rarity);
    }
}
