// Stand-in for Minecraft 1.7.10's Gui: drawing helpers; only text reaches the font renderer, the
// rest is the renderer's and draws nothing.
package net.minecraft.client.gui;

public class Gui {
    public void func_73729_b(int x, int y, int u, int v, int width, int height) { }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int colour) {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, colour);
    }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) { }
}
