// Stand-in for Minecraft 1.7.10's StatCollector: translates keys from the loaded mods'
// assets/<modid>/lang/en_US.lang; an unknown key comes back as it is.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /**
     * This method is not in Minecraft's StatCollector: here only en_US is read, and only for the
     * domains passed in.
     */
    public static void loadLanguage(String domain) {
        InputStream in = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int equals = line.indexOf('=');
                if (equals > 0 && !line.startsWith("#")) {
                    TRANSLATIONS.put(line.substring(0, equals), line.substring(equals + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String func_74838_a(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
