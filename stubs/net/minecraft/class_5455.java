// Stand-in for Minecraft's DynamicRegistryManager: its enchantment registry is filled from the
// classpath's data/<namespace>/enchantment/*.json, as the game loads its data packs.
package net.minecraft;

import com.google.gson.JsonParser;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.stream.Stream;

public class class_5455 implements class_7225.class_7874 {
    private final class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);

    public class_5455() {
        try {
            // Vanilla enchantments exist here only if their JSON files are on the classpath, while
            // the game's built-in data pack always supplies them.
            for (URL data : Collections.list(getClass().getClassLoader().getResources("data"))) {
                try (Stream<Path> files = Files.walk(Path.of(data.toURI()), 3)) {
                    for (Path file : files.filter(f -> f.getParent().endsWith("enchantment")).toList()) {
                        String namespace = file.getParent().getParent().getFileName().toString();
                        String name = file.getFileName().toString().replaceFirst("\\.json$", "");
                        class_2378.method_10230(enchantments, class_2960.method_60655(namespace, name),
                                new class_1887(JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load enchantments", e);
        }
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // Only enchantments are here, while Minecraft's manager holds every dynamic registry.
        if (!key.equals(class_7924.field_41265)) throw new IllegalArgumentException("No registry " + key);
        return (class_2378<E>) enchantments;
    }
}
