// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    /**
     * No durability here, unlike Minecraft's leather helmet.
     */
    public static final class_1792 field_8267 = register("leather_helmet");
    public static final class_1792 field_8648 = register("bamboo");
    public static final class_1792 field_8317 = register("wheat_seeds");

    private static class_1792 register(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(name), new class_1792(new class_1792.class_1793()));
    }
}
