// Stand-in for Minecraft 1.7.10's EntityPlayer with FML's openGui: a player with an inventory, an
// open container and the chat lines it reads, which are printed.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/**
 * openGui builds container and screen in one call here, the screen only for the client's player,
 * where FML sends a packet for the client to open it.
 */
public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71070_bA;
    /** The operator level: 0 for a plain player, 4 for the single-player host with cheats. */
    public int permissionLevel;
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        this.uniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String func_70005_c_() { return name; }
    public String getDisplayName() { return name; }

    @Override
    public boolean canCommandSenderUseCommand(int level, String command) {
        return permissionLevel >= level;
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        System.out.println("[chat to " + name + "] " + message.getUnformattedText());
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        Object container = handler.getServerGuiElement(id, this, world, x, y, z);
        if (container == null) {
            return;
        }
        this.field_71070_bA = (Container) container;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g == this) {
            mc.func_147108_a((GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
        }
    }

    public void func_71053_j() {
        // Minecraft resets the open container to the player's own inventory container; this stub
        // leaves it null.
        this.field_71070_bA = null;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g == this) {
            mc.func_147108_a(null);
        }
    }
}
