// Stand-in for Minecraft 1.7.10's ScaledResolution: the GUI scale that keeps the screen at least
// 320x240 GUI pixels.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private int scaleFactor = 1;
    private final int width;
    private final int height;

    public ScaledResolution(Minecraft mc, int width, int height) {
        while (width / (scaleFactor + 1) >= 320 && height / (scaleFactor + 1) >= 240) {
            scaleFactor++;
        }
        this.width = width / scaleFactor;
        this.height = height / scaleFactor;
    }

    public int func_78325_e() { return scaleFactor; }
    public int getScaledWidth() { return width; }
    public int getScaledHeight() { return height; }
}
