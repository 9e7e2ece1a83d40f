// Stand-in for Minecraft's ItemStack: an item, a count and data components; a copy is its own.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    /**
     * The empty stack has a null item here, while Minecraft's empty stack holds air, so its item
     * is never null there.
     */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }

    public int method_7947() { return count; }

    public boolean method_7960() { return item == null || count <= 0; }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> void method_57379(class_9331<? super T> type, T value) { components.put(type, value); }

    public void method_57381(class_9331<?> type) { components.remove(type); }

    public int method_7919() { return components.containsKey(class_9334.field_49629) ? method_57824(class_9334.field_49629) : 0; }

    /**
     * Max damage comes from the item's settings here, while Minecraft reads it from the stack's
     * components.
     */
    public int method_7936() { return item.maxDamage(); }

    public void method_7974(int damage) { method_57379(class_9334.field_49629, damage); }

    public class_9304 method_58657() {
        class_9304 enchantments = method_57824(class_9334.field_49633);
        return enchantments == null ? class_9304.EMPTY : enchantments;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        method_57379(class_9334.field_49633, method_58657().with(enchantment, level));
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public String toString() { return count + " " + item; }
}
