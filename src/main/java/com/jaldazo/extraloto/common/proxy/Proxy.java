/*
 * Common proxy. On preInit it loads the JSON config into a static field that the mod reads through
 * getConfig, then registers itself as the mod's GUI handler. On the server it builds the owner or
 * player container for a loto, and server stopping cancels every pending TaskTimer.
 */
package com.jaldazo.extraloto.common.proxy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaldazo.extraloto.ExtraLoto;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.config.CommonConfig;
import com.jaldazo.extraloto.common.container.LotoContainer;
import com.jaldazo.extraloto.common.container.LotoOwnerContainer;
import com.jaldazo.extraloto.server.util.TaskTimer;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Proxy implements IGuiHandler {
    /**
     * A static int, so it stays 0 until something assigns it.
     */
    public static int BLOCK_LOTO_RENDERER_ID;
    /**
     * Lombok makes a static getConfig, which returns null until preInit has run.
     */
    @Getter
    private static CommonConfig config;

    /**
     * Reads extraloto.json from the config folder, writing it with the defaults when it is absent.
     */
    public void preInit(FMLPreInitializationEvent event) {
        // The file name is the mod id plus ".json", which is extraloto.json in the tests.
        File file = new File(event.getModConfigurationDirectory(), ExtraLoto.MOD_ID + ".json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        try {
            if (file.exists()) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    config = gson.fromJson(reader, CommonConfig.class);
                }
            } else {
                config = new CommonConfig();
                // Creates the config folder first so that the writer can open the file; the
                // defaults written here are what a later start reads.
                file.getParentFile().mkdirs();
                try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                    gson.toJson(config, writer);
                }
            }
        } catch (IOException e) {
            // An I/O failure aborts loading instead of going on with no config.
            throw new UncheckedIOException(e);
        }
        ExtraLoto.getLogger().info("Config: {}", config);

        // This needs ExtraLoto.getInstance() to be set already, which Launch does before it fires
        // preInit.
        NetworkRegistry.INSTANCE.registerGuiHandler(ExtraLoto.getInstance(), this);
    }

    public void onServerStopping(FMLServerStoppingEvent event) {
        // Stops pending spin timers so that none of them runs once the server is stopping.
        TaskTimer.cancelAll();
    }

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof TileEntityLoto) {
            // 0: owner screen, 1: player screen, as in ClientProxy.getClientGuiElement
            if (id == 0) {
                return new LotoOwnerContainer(player.field_71071_by, (TileEntityLoto) tile);
            } else if (id == 1) {
                return new LotoContainer(player.field_71071_by, (TileEntityLoto) tile);
            }
        }

        // Any other tile or id gets no container.
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }
}
