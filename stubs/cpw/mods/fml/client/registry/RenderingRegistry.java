// Stand-in for FML's RenderingRegistry: render ids counted up past vanilla's, and block handlers.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class RenderingRegistry {
    public static final Map<Integer, ISimpleBlockRenderingHandler> BLOCK_HANDLERS = new LinkedHashMap<>();
    private static int nextRenderId = 42;

    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        BLOCK_HANDLERS.put(handler.getRenderId(), handler);
    }
}
