// Stand-in for the Treasure Chest mod's client RewardAtlas: its reward item renderer.
package org.rhino.tchest.side.client.gui.utils;

import net.minecraft.client.renderer.entity.RenderItem;

public class RewardAtlas {
    public static final RenderItem rewardItemRender = new RenderItem();
}
