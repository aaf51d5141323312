// Stand-in for the Treasure Chest mod's client Texture: a texture resource and its size.
package org.rhino.tchest.side.client.gui.utils.texture;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.util.Dimension;

public class Texture {
    final ResourceLocation location;

    private Texture(ResourceLocation location) {
        this.location = location;
    }

    public static Texture ofResource(ResourceLocation location, Dimension size) {
        return new Texture(location);
    }
}
