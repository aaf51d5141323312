// Stand-in for Minecraft 1.7.10's RenderManager.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();
}
