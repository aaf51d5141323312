// Stand-in for LWJGL 2's Dimension: a width and a height.
package org.lwjgl.util;

public class Dimension {
    private final int width;
    private final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
