/*
 * Mod entry point that wires the mod into the loader's lifecycle. During pre-initialisation it
 * stores the mod logger, hands the event to the side-specific proxy, registers blocks and then
 * tile entities, and finally builds and registers the networking object. When a server starts it
 * adds the loto toggle command, and when one stops it defers to the proxy. The logger, enable
 * flag, creative tab and proxy are static and shared across the whole process, so getLogger
 * returns null until preInit has run.
 */
package com.jaldazo.extraloto;

import com.jaldazo.extraloto.common.network.Networking;
import com.jaldazo.extraloto.common.proxy.Proxy;
import com.jaldazo.extraloto.common.registry.BlockRegistry;
import com.jaldazo.extraloto.common.registry.TileEntityRegistry;
import com.jaldazo.extraloto.server.command.CommandLotoToggle;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;

import lombok.Getter;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.apache.logging.log4j.Logger;

@Mod(modid = ExtraLoto.MOD_ID, acceptableRemoteVersions = "*", useMetadata = true)
public class ExtraLoto {
    public static final String MOD_ID = "extraloto";
    private static Logger LOGGER;
    /**
     * Starts true; as a public mutable static it is one value shared by every caller in the
     * process.
     */
    public static boolean isLotoEnabled = true;
    @Mod.Instance(MOD_ID)
    @Getter
    private static ExtraLoto instance;
    /**
     * The icon is looked up from BlockRegistry.LOTO on each call, so it depends on
     * BlockRegistry.register having run first.
     */
    public static CreativeTabs EXTRALOTO_TAB = new CreativeTabs("ExtraLoto") {
        @Override
        public Item func_78016_d() {
            return new ItemStack(BlockRegistry.LOTO).func_77973_b();
        }
    };
    private Networking networking;
    /**
     * Filled in by the loader with either the client or the server proxy class named here,
     * depending on the running side.
     */
    @SidedProxy(clientSide = "com.jaldazo.extraloto.client.proxy.ClientProxy", serverSide = "com.jaldazo.extraloto.server.proxy.ServerProxy")
    private static Proxy proxy;


    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LOGGER = event.getModLog();
        proxy.preInit(event);

        BlockRegistry.register();
        TileEntityRegistry.register();

        this.networking = new Networking();
        this.networking.register();
    }

    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandLotoToggle());
    }

    @Mod.EventHandler
    public void onServerStopping(FMLServerStoppingEvent event) {
        proxy.onServerStopping(event);
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Reads through the static instance rather than this, so it returns the networking built in
     * preInit and null before preInit has run.
     */
    public Networking getNetworking() {
        return ExtraLoto.getInstance().networking;
    }
}
