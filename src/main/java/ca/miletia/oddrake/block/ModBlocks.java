/*
 * Registers the two oddrake crop blocks in the block registry when the class first loads. Both use
 * settings copied from class_2246.field_10293 with the same chained calls, so they differ only in
 * id and block class. registerModBlocks has no body; calling it loads the class and so runs these
 * registrations.
 */
package ca.miletia.oddrake.block;

import ca.miletia.oddrake.Prized_oddish;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {

    public static final class_2248 ODDRAKE_CROP = class_2378.method_10230(
class_7923.field_41175,
            class_2960.method_60655(Prized_oddish.MOD_ID, "oddrake_crop"),
            new OddrakeCropBlock(class_4970.class_2251.method_9630(class_2246.field_10293)
                    .method_9634()
                    .method_9640()
                    .method_9618()
                    .method_9626(class_2498.field_17580)));

    public static final class_2248 SHINY_ODDRAKE_CROP = class_2378.method_10230(
class_7923.field_41175,
            class_2960.method_60655(Prized_oddish.MOD_ID, "shiny_oddrake_crop"),
            new ShinyOddrakeCropBlock(class_4970.class_2251.method_9630(class_2246.field_10293)
                    .method_9634()
                    .method_9640()
                    .method_9618()
                    .method_9626(class_2498.field_17580)));

    public static void registerModBlocks() {
    }
}
