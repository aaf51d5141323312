// Stand-in for Minecraft 1.7.10's MinecraftServer (the integrated or dedicated server): its
// world, its players and its commands. executeCommand runs a typed command line.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

public class MinecraftServer {
    private static MinecraftServer instance;
    public final Map<String, ICommand> commands = new LinkedHashMap<>();
    private final ServerConfigurationManager configurationManager;

    public MinecraftServer(World world) {
        this.configurationManager = new ServerConfigurationManager(world);
        instance = this;
    }

    public static MinecraftServer func_71276_C() { return instance; }
    public ServerConfigurationManager func_71203_ab() { return configurationManager; }

    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new ChatComponentTranslation("commands.generic.notFound"));
        } else if (!command.canCommandSenderUseCommand(sender)) {
            sender.func_145747_a(new ChatComponentTranslation("commands.generic.permission"));
        } else {
            String[] args = new String[words.length - 1];
            System.arraycopy(words, 1, args, 0, args.length);
            // An exception thrown by the command reaches the caller here, where Minecraft's
            // command handler catches a CommandException and sends its message to the sender.
            command.func_71515_b(sender, args);
        }
    }
}
