// The start example, not part of the mod's jar: does FML's part for one side (client or server)
// over the stand-in host in stubs/, prints what the mod registered, then stops the server.
// Usage: Launch client|server [config folder, ./config by default]
package example;

import com.jaldazo.extraloto.ExtraLoto;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;

public class Launch {

    /**
     * Reads the side from the first argument, client by default, uppercased so that "server" gives
     * Side.SERVER; any other word makes Side.valueOf throw IllegalArgumentException. The second
     * argument, "config" by default, is resolved against the working folder.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        Side side = Side.valueOf((args.length > 0 ? args[0] : "client").toUpperCase());
        ExtraLoto mod = load(side, new File(args.length > 1 ? args[1] : "config"));

        // Each line shows the registry name, the translation of the unlocalized name plus ".name",
        // and the simple class name of the item registered under the same name.
        GameRegistry.BLOCKS.forEach((name, block) -> System.out.println("block " + name + " \""
                + StatCollector.func_74838_a(block.getUnlocalizedName() + ".name") + "\" with item "
                + Item.field_150901_e.getObject(name).getClass().getSimpleName()));
        TileEntity.ID_TO_CLASS.forEach((id, type) -> System.out.println("tile entity " + id + ": " + type.getName()));
        NetworkRegistry.INSTANCE.channels.forEach((name, channel) -> System.out.println("channel " + name + ": " + channel.getMessages()));
        NetworkRegistry.INSTANCE.guiHandlers.forEach((owner, handler) -> System.out.println("GUI handler: " + handler.getClass().getName()));
        MinecraftServer.func_71276_C().commands.keySet().forEach(name -> System.out.println("command /" + name));
        if (side == Side.CLIENT) {
            RenderingRegistry.BLOCK_HANDLERS.forEach((id, handler) -> System.out.println("render id " + id + ": " + handler.getClass().getName()));
            ClientRegistry.TILE_RENDERERS.forEach((type, renderer) -> System.out.println("tile renderer for " + type.getSimpleName() + ": " + renderer.getClass().getName()));
        }

        // Server stopping is fired last, after all the listing, through the same handler lookup
        // that load uses.
        stop(mod);
    }

    /**
     * Starts a world and its server (on the client also the single-player host "Player", an
     * operator), creates the mod with its instance and proxy, and fires preInit and server starting.
     */
    public static ExtraLoto load(Side side, File configFolder) throws ReflectiveOperationException {
        World world = new World(false);
        MinecraftServer server = new MinecraftServer(world);
        if (side == Side.CLIENT) {
            EntityPlayerMP player = new EntityPlayerMP(world, "Player");
            // 4 is the highest operator level.
            player.permissionLevel = 4;
            world.func_72838_d(player);
            new Minecraft(player);
        }

        // The mod id comes from the @Mod annotation, so the class must carry it or this line
        // throws. The id is set on the registry and used for the language before the mod exists or
        // any event fires.
        String modId = ExtraLoto.class.getAnnotation(Mod.class).modid();
        GameRegistry.activeModId = modId;
        StatCollector.loadLanguage(modId);
        // The mod class needs a no-argument constructor; any failure surfaces as a
        // ReflectiveOperationException.
        ExtraLoto mod = ExtraLoto.class.getDeclaredConstructor().newInstance();
        // Fields are set with a null target, so an annotated field must be static or Field.set
        // throws NullPointerException; setAccessible lets private fields be set. @Mod.Instance is
        // tested first, so a field carrying both annotations gets only the mod.
        for (Field field : ExtraLoto.class.getDeclaredFields()) {
            field.setAccessible(true);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            } else if (proxy != null) {
                // The proxy class name is read from the annotation for the running side, and the
                // class is built with its no-argument constructor.
                String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(null, Class.forName(proxyClass).getDeclaredConstructor().newInstance());
            }
        }

        // preInit runs after the instance and proxy fields are set, and before the atlas step and
        // server starting.
        fire(mod, new FMLPreInitializationEvent(LogManager.getLogger(modId), configFolder));
        if (side == Side.CLIENT) {
            // The client's texture atlas: each block registers its icons.
            GameRegistry.BLOCKS.values().forEach(block -> block.func_149651_a(TextureAtlasSprite::new));
        }
        fire(mod, new FMLServerStartingEvent(server));
        return mod;
    }

    public static void stop(ExtraLoto mod) throws ReflectiveOperationException {
        fire(mod, new FMLServerStoppingEvent());
    }

    private static void fire(ExtraLoto mod, Object event) throws ReflectiveOperationException {
        for (Method method : ExtraLoto.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(mod, event);
            }
        }
    }
}
