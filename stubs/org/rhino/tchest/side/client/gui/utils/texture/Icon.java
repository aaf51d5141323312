// Stand-in for the Treasure Chest mod's client Icon: binds its texture and draws nothing here.
package org.rhino.tchest.side.client.gui.utils.texture;

import net.minecraft.client.Minecraft;

public class Icon {
    private final Texture texture;

    Icon(Texture texture) {
        this.texture = texture;
    }

    public void draw(Minecraft mc, int x, int y, int width, int height) {
        mc.func_110434_K().func_110577_a(texture.location);
    }
}
