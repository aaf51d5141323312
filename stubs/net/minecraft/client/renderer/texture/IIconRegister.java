// Stand-in for Minecraft 1.7.10's IIconRegister: the texture atlas that blocks add icons to.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister {
    IIcon func_94245_a(String name);
}
