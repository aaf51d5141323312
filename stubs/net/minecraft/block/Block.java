// Stand-in for Minecraft 1.7.10's Block: the settings the mod gives its blocks and the calls the
// world makes on them.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * The setters for sound, tab, hardness, resistance and bounds store nothing here, and icons are
 * never registered, so getIcon gives null, where Minecraft keeps these values and returns the
 * registered icon.
 */
public class Block {
    public static final SoundType field_149778_k = new SoundType();
    private String unlocalizedName;

    public Block(Material material) {
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String getUnlocalizedName() { return "tile." + unlocalizedName; }

    public Block func_149672_a(SoundType sound) { return this; }
    public Block func_149647_a(CreativeTabs tab) { return this; }

    public Block func_149711_c(float hardness) { return this; }

    public Block func_149752_b(float resistance) { return this; }
    public Block func_149722_s() { return func_149711_c(-1.0F); }
    public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) { }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) { }
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack) { }
    public int func_149701_w() { return 0; }
    public IIcon func_149691_a(int side, int meta) { return null; }
    public boolean func_149662_c() { return true; }
    public void func_149651_a(IIconRegister register) { }
    public int func_149645_b() { return 0; }

    public static class SoundType {
    }
}
