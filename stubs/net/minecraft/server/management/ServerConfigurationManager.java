// Stand-in for Minecraft 1.7.10's ServerConfigurationManager: the players on the server.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class ServerConfigurationManager {
    private final World world;

    public ServerConfigurationManager(World world) {
        this.world = world;
    }

    /**
     * Skips the server console echo that Minecraft also performs.
     */
    public void func_148539_a(IChatComponent message) {
        for (EntityPlayer player : world.field_73010_i) {
            player.func_145747_a(message);
        }
    }
}
