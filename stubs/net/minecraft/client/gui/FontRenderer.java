// Stand-in for Minecraft 1.7.10's FontRenderer: 6 px a character; drawing prints the text that the
// player would read.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_78261_a(String text, int x, int y, int colour) {
        if (text != null && !text.isEmpty()) {
            System.out.println("[text] " + text);
        }
        return x + func_78256_a(text);
    }
}
