// Stand-in for Minecraft 1.7.10's GuiScreen. mouseClick and keyType are the input that LWJGL's
// mouse and keyboard would bring.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * A left click calls func_146284_a for each button hit but plays no press sound, unlike Minecraft,
 * and the default background draws nothing.
 */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    protected FontRenderer field_146289_q;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    public int field_146294_l;
    public int field_146295_m;

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void mouseClick(int x, int y, int button) { func_73864_a(x, y, button); }
    public void keyType(char typedChar, int keyCode) { func_73869_a(typedChar, keyCode); }

    public void func_73866_w_() { }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) {
            button.func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<>(field_146292_n)) {
                if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                    func_146284_a(button);
                }
            }
        }
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    public void func_73876_c() { }
    protected void func_146284_a(GuiButton button) { }
    public void func_146276_q_() { }
}
