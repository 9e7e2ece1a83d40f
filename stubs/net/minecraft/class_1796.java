// Stand-in for Minecraft's ItemCooldownManager: item cooldowns that count down each tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> remaining = new HashMap<>();

    public boolean method_7904(class_1792 item) { return remaining(item) > 0; }

    public void method_7906(class_1792 item, int ticks) { remaining.put(item, ticks); }

    public int remaining(class_1792 item) { return remaining.getOrDefault(item, 0); }

    /**
     * Counts go negative here; Minecraft drops expired entries.
     */
    public void method_7903() { remaining.replaceAll((item, ticks) -> ticks - 1); }
}
