// Stand-in for FML's ClientRegistry: tile entity renderers by tile class.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> TILE_RENDERERS = new LinkedHashMap<>();

    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> type, TileEntitySpecialRenderer renderer) {
        // Unlike FML, stores only; the renderer gets no dispatcher.
        TILE_RENDERERS.put(type, renderer);
    }
}
