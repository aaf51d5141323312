// Stand-in for Minecraft 1.7.10's Entity: a thing in a world with a position, a UUID and a name.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public int field_70173_aa;
    protected UUID uniqueID = UUID.randomUUID();

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public UUID func_110124_au() { return uniqueID; }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
