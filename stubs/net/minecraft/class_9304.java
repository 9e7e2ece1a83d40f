// Stand-in for Minecraft's ItemEnchantmentsComponent: an item stack's enchantments and their levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9304 {
    public static final class_9304 EMPTY = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    private class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = levels; }

    public int method_57536(class_6880<class_1887> enchantment) { return levels.getOrDefault(enchantment, 0); }

    /**
     * Replaces any level, even a lower or zero one, while Minecraft's builder keeps the higher
     * positive level.
     */
    public class_9304 with(class_6880<class_1887> enchantment, int level) {
        Map<class_6880<class_1887>, Integer> copy = new LinkedHashMap<>(levels);
        copy.put(enchantment, level);
        return new class_9304(copy);
    }

    public Map<class_6880<class_1887>, Integer> levels() { return levels; }
}
