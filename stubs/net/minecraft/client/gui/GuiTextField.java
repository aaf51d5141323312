// Stand-in for Minecraft 1.7.10's GuiTextField: a one-line text field that takes typing while
// focused; a click inside focuses it, one outside unfocuses it. Drawing prints its text.
package net.minecraft.client.gui;

/**
 * Typing here only appends characters from space upward at the end or removes the last one, with
 * none of the cursor, selection or copy keys that Minecraft's field handles.
 */
public class GuiTextField extends Gui {
    public int field_146209_f;
    public int yPosition;
    private final FontRenderer font;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.field_146209_f = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    public String func_146179_b() { return text; }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public void func_146203_f(int maxLength) {
        this.maxLength = maxLength;
        func_146180_a(text);
    }

    public boolean func_146206_l() { return focused; }

    public void func_146192_a(int x, int y, int button) {
        focused = x >= field_146209_f && x < field_146209_f + width && y >= yPosition && y < yPosition + height;
    }

    /** Backspace is key code 14. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == 14) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else if (typedChar >= ' ' && text.length() < maxLength) {
            text += typedChar;
        }
        return true;
    }

    public void func_146185_a(boolean enableBackground) { }
    public void func_146193_g(int colour) { }
    public void func_146204_h(int colour) { }
    public void func_146194_f() {
        font.func_78261_a(text, field_146209_f, yPosition, 0xFFFFFF);
    }
}
