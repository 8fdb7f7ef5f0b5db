// Stand-in for Minecraft 1.12.2's I18n and language map: names from the en_us lang files on the
// class path. One String is kept for each key, so the same key gives back the same object.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n {
    private static final Map<String, String> languageList = new HashMap<>();

    static {
        inject(I18n.class.getResourceAsStream("/assets/minecraft/lang/en_us.lang"));
    }

    public static String func_74838_a(String key) {
        return languageList.getOrDefault(key, key);
    }

    /** Adds the "key=value" lines of a lang file, as Forge adds each mod's. */
    public static void inject(InputStream in) {
        // Unlike the game, keeps '#' lines holding '=' and leaves %d unchanged.
        new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().filter(line -> line.indexOf('=') > 0)
                .forEach(line -> languageList.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1)));
    }
}
