// Stand-in for LWJGL 2's Dimension: a width and a height.
package org.lwjgl.util;

public class Dimension {
    public Dimension(int width, int height) {
    }
}
