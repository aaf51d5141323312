// Stand-in for Minecraft 1.7.10's Tessellator: takes the vertices of quads and draws nothing.
package net.minecraft.client.renderer;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    public void func_78382_b() { }
    public void func_78377_a(double x, double y, double z) { }
    public void func_78374_a(double x, double y, double z, double u, double v) { }
    public int func_78381_a() { return 0; }
}
