package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's language: the en_us strings of the loaded mods' language files.
 */
public final class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    public static void loadModLanguage(String modId) {
        URL file = ClassLoader.getSystemResource("assets/" + modId + "/lang/en_us.json");
        if (file == null) return;
        try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
            STRINGS.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * As in the game, a key that no file holds shows as the key itself.
     */
    public static String getOrDefault(String key) {
        return STRINGS.getOrDefault(key, key);
    }
}
