// Stand-in for Minecraft 1.7.10's client (Minecraft): in single-player its player is the
// integrated server's player. It shows one screen at a time and prints which.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The player here is the server's own player object, where Minecraft's client holds a separate
 * client player; changing the screen also skips the onGuiClosed call that Minecraft makes on the
 * old screen.
 */
public class Minecraft {
    private static Minecraft instance;
    public final EntityPlayerMP field_71439_g;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final GameSettings field_71474_y = new GameSettings();
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();

    public Minecraft(EntityPlayerMP player) {
        this.field_71439_g = player;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }
    public TextureManager func_110434_K() { return textureManager; }
    public SoundHandler func_147118_V() { return soundHandler; }

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        System.out.println("[screen] " + (screen == null ? "closed" : screen.getClass().getSimpleName()));
        if (screen != null) {
            ScaledResolution scaled = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.setWorldAndResolution(this, scaled.getScaledWidth(), scaled.getScaledHeight());
        }
    }
}
