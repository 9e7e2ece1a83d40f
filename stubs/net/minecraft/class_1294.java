// Stand-in for Minecraft's StatusEffects: each effect the mod gives, by its id.
package net.minecraft;

/**
 * Fields here are bare ids; Minecraft's hold registered effect entries and cover many more
 * effects.
 */
public class class_1294 {
    public static final class_2960 field_5899 = class_2960.method_60656("poison");
    public static final class_2960 field_5916 = class_2960.method_60656("nausea");
    public static final class_2960 field_5898 = class_2960.method_60656("absorption");
    public static final class_2960 field_5920 = class_2960.method_60656("wither");
    public static final class_2960 field_5909 = class_2960.method_60656("slowness");
    public static final class_2960 field_5907 = class_2960.method_60656("resistance");
    public static final class_2960 field_5904 = class_2960.method_60656("speed");
    public static final class_2960 field_5924 = class_2960.method_60656("regeneration");
    public static final class_2960 field_5915 = class_2960.method_60656("instant_health");
    public static final class_2960 field_5910 = class_2960.method_60656("strength");
    public static final class_2960 field_5911 = class_2960.method_60656("weakness");
    public static final class_2960 field_5925 = class_2960.method_60656("night_vision");
    public static final class_2960 field_5905 = class_2960.method_60656("invisibility");
    public static final class_2960 field_5902 = class_2960.method_60656("levitation");
}
