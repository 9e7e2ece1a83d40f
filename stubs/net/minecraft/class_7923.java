// Stand-in for Minecraft's Registries: the static registries the mod registers into.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = create("block");
    public static final class_2378<class_1792> field_41178 = create("item");
    public static final class_2378<class_1865<?>> field_41189 = create("recipe_serializer");
    public static final class_2378<class_3414> field_41172 = create("sound_event");

    /**
     * These registries are never frozen, so registering works at any time, unlike in Minecraft.
     */
    private static <T> class_2378<T> create(String name) {
        return new class_2378<>(class_5321.ofRegistry(class_2960.method_60656(name)));
    }
}
