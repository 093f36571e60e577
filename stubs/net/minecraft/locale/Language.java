// Stand-in for Minecraft.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** en_us: the lang file of each namespace with blocks registered, read on first use. */
public final class Language {
    private static Map<String, String> entries;

    private Language() {}

    /**
     * Static here, while Minecraft calls getOrDefault on Language.getInstance(); this stub reads
     * the en_us files once, on the first call.
     */
    public static String getOrDefault(String key, String fallback) {
        if (entries == null) {
            entries = new HashMap<>();
            for (String ns : BuiltInRegistries.BLOCK.keySet().stream().map(Identifier::getNamespace).distinct().toList())
                try (var in = Language.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
                    if (in != null)
                        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                                .forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
        }
        return entries.getOrDefault(key, fallback);
    }
}
