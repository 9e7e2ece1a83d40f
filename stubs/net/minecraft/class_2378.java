// Stand-in for Minecraft's Registry: keeps what is registered and finds it by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public class_2378(class_5321<class_2378<T>> key) { this.key = key; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
        return value;
    }

    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) {
        T value = entries.get(id);
        return value == null ? Optional.empty()
                : Optional.of(new class_6880.class_6883<>(class_5321.method_29179(key, id), value));
    }

    /**
     * Unknown ids give null for every registry here, while Minecraft's item and block registries
     * are defaulted and give air.
     */
    public T get(class_2960 id) { return entries.get(id); }

    public class_2960 getId(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Map<class_2960, T> entries() { return entries; }
}
