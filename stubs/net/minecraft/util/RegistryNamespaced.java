// Stand-in for Minecraft 1.7.10's RegistryNamespaced: objects under names such as "minecraft:bedrock".
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Minecraft, a name lacking a domain gets no "minecraft:" prefix here.
 */
public class RegistryNamespaced {
    private final Map<String, Object> objects = new LinkedHashMap<>();

    public void putObject(String name, Object object) { objects.put(name, object); }
    public Object getObject(String name) { return objects.get(name); }
    public Iterable<Object> values() { return objects.values(); }

    public String func_148750_c(Object object) {
        for (Map.Entry<String, Object> entry : objects.entrySet()) {
            if (entry.getValue() == object) {
                return entry.getKey();
            }
        }
        return null;
    }
}
