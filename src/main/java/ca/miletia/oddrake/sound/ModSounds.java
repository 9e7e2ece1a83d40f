/*
 * Registers one sound event, oddrake_horn, when the class loads; the helper builds the
 * mod-namespaced identifier and registers an event created from it under that same identifier.
 */
package ca.miletia.oddrake.sound;

import ca.miletia.oddrake.Prized_oddish;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    private ModSounds() {
    }

    public static final class_3414 ODDRAKE_HORN_SOUND = registerSoundEvent("oddrake_horn");

    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = class_2960.method_60655(Prized_oddish.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Empty; calling it loads the class.
     */
    public static void registerSounds() {
    }
}
