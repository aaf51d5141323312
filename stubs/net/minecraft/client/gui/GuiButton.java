// Stand-in for Minecraft 1.7.10's GuiButton.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * Drawing does nothing here, where Minecraft draws the button's texture and label; the hit test
 * matches Minecraft's.
 */
public class GuiButton extends Gui {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f;
    public int height;
    public String field_146126_j;
    public boolean enabled = true;
    public boolean field_146125_m = true;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.height = height;
        this.field_146126_j = text;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) { }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return enabled && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + height;
    }
}
