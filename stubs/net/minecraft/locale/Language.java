// Stand-in for Minecraft.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Language {
    private static Language instance;

    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        var namespaces = new TreeSet<String>();
        BuiltInRegistries.BLOCK.keySet().stream().map(Identifier::getNamespace).forEach(namespaces::add);
        BuiltInRegistries.ITEM.keySet().stream().map(Identifier::getNamespace).forEach(namespaces::add);
        try {
            for (String ns : namespaces)
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json")))
                    try (var in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(in).getAsJsonObject().entrySet()
                                .forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                    }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static Language getInstance() {
        if (instance == null)
            instance = new Language();
        return instance;
    }

    public String getOrDefault(String key, String fallback) { return entries.getOrDefault(key, fallback); }
}
