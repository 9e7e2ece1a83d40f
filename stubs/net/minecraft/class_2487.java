// Stand-in for Minecraft's NbtCompound: named values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }

    public boolean method_10577(String key) { return Boolean.TRUE.equals(values.get(key)); }

    public void method_10556(String key, boolean value) { values.put(key, value); }

    public void method_10551(String key) { values.remove(key); }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    /**
     * Prints Java map form, not Minecraft's SNBT text.
     */
    @Override
    public String toString() { return values.toString(); }
}
