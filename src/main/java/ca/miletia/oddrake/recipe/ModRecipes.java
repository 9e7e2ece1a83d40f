/*
 * Registers the horn-repair recipe serializer under the mod's ID with the path
 * repair_oddrake_horn, in a static field set once when the class loads.
 */
package ca.miletia.oddrake.recipe;

import ca.miletia.oddrake.Prized_oddish;

import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7710;
import net.minecraft.class_7923;

public class ModRecipes {
    public static final class_1865<RepairOddrakeHornRecipe> REPAIR_ODDRAKE_HORN_SERIALIZER =
            class_2378.method_10230(
                    class_7923.field_41189,
                    class_2960.method_60655(Prized_oddish.MOD_ID, "repair_oddrake_horn"),
                    new RepairOddrakeHornRecipe.Serializer(class_7710.field_40251));

    /**
     * Empty; calling it loads the class, which runs the registration above.
     */
    public static void registerModRecipes() {

    }
}
