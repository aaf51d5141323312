// Stand-in for Minecraft 1.7.10's EntityItem: an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Nothing ticks here, so the item never moves, merges, despawns or is picked up.
 */
public class EntityItem extends Entity {
    public int field_145804_b;
    public float field_70290_d;
    public int field_70292_b;
    private final ItemStack stack;
    private String owner;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.stack = stack;
    }

    public ItemStack getEntityItem() { return stack; }
    public void func_145799_b(String owner) { this.owner = owner; }
}
