// Stand-in for Minecraft's ItemGroups: the creative tabs the mod adds to, by id.
package net.minecraft;

public class class_7706 {
    public static final class_2960 field_41061 = class_2960.method_60656("food_and_drink");
    public static final class_2960 field_40743 = class_2960.method_60656("natural_blocks");
    public static final class_2960 field_41060 = class_2960.method_60656("tools_and_utilities");
}
