// Stand-in for the Treasure Chest mod's client Sprite: a region of a texture.
package org.rhino.tchest.side.client.gui.utils.texture;

public class Sprite {
    private final Texture texture;

    private Sprite(Texture texture) {
        this.texture = texture;
    }

    public static Sprite ofRegion(Texture texture, int x, int y, int width, int height) {
        return new Sprite(texture);
    }

    public Icon asIcon() {
        return new Icon(texture);
    }
}
