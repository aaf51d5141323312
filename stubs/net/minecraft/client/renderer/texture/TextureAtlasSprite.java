// Stand-in for Minecraft 1.7.10's TextureAtlasSprite: a 16x16 icon that fills its own texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

/**
 * Each sprite spans the whole texture and is 16x16, where Minecraft's covers only its own area of
 * the atlas, sized by the loaded image.
 */
public class TextureAtlasSprite implements IIcon {
    private final String name;

    public TextureAtlasSprite(String name) {
        this.name = name;
    }

    @Override public float func_94209_e() { return 0.0F; }
    @Override public float func_94212_f() { return 1.0F; }
    @Override public float func_94206_g() { return 0.0F; }
    @Override public float func_94210_h() { return 1.0F; }
    @Override public String func_94215_i() { return name; }
    @Override public int func_94211_a() { return 16; }
    @Override public int func_94216_b() { return 16; }
    @Override public float func_94214_a(double u) { return (float) u / 16.0F; }
    @Override public float func_94207_b(double v) { return (float) v / 16.0F; }
}
