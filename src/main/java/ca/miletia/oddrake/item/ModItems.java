/*
 * Registers the mod's items under the oddrake namespace as static fields, so they exist once the
 * class loads, and adds them to three creative item groups when registerModItems runs. The two
 * seed items place the plain and the shiny crop blocks. Four food items carry random status
 * effects, and the horn is an OddrakeHornItem built with a damage limit and the horn sound. Seeds
 * depend on ModBlocks' crops and the horn on ModSounds' sound, so those classes must be usable
 * first.
 */
package ca.miletia.oddrake.item;

import ca.miletia.oddrake.Prized_oddish;
import ca.miletia.oddrake.block.ModBlocks;
import ca.miletia.oddrake.sound.ModSounds;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    public static final class_1792 ODDRAKE_SEEDS = registerItem("oddrake_seeds",
            new class_1798(ModBlocks.ODDRAKE_CROP, new class_1792.class_1793()));
    /**
     * Each food effect is an (effect, duration in ticks, amplifier) instance paired with a chance.
     * Raw oddrake gives its first effect for 300 ticks with chance 0.75 and its second for 150
     * ticks with chance 0.5.
     */
    public static final class_1792 ODDRAKE = registerItem("oddrake",
            new class_1792(new class_1792.class_1793().method_19265(
                    new class_4174.class_4175().method_19238(5).method_19237(0.3f)
                            .method_19239(new class_1293(class_1294.field_5899, 300, 0), 0.75f)
                            .method_19239(new class_1293(class_1294.field_5916, 150, 0), 0.5f)
                            .method_19240()
                            .method_19242())));

    public static final class_1792 SHINY_ODDRAKE_SEEDS = registerItem("shiny_oddrake_seeds",
            new class_1798(ModBlocks.SHINY_ODDRAKE_CROP, new class_1792.class_1793()));
    /**
     * The shiny variant doubles both durations and raises both amplifiers from 0 to 1. Its chances
     * rise to 0.9 and 0.75, and it uses 8 and 0.6f where the plain one uses 5 and 0.3f.
     */
    public static final class_1792 SHINY_ODDRAKE = registerItem("shiny_oddrake",
            new class_1792(new class_1792.class_1793().method_19265(
                    new class_4174.class_4175().method_19238(8).method_19237(0.6f)
                            .method_19239(new class_1293(class_1294.field_5899, 600, 1), 0.9f)
                            .method_19239(new class_1293(class_1294.field_5916, 300, 1), 0.75f)
                            .method_19240()
                            .method_19242())));

    /**
     * Cooked foods give one effect with certainty for 50 ticks, at amplifier 2 here and 4 in the
     * shiny version. They also add the builder call method_19241, which the raw foods lack.
     */
    public static final class_1792 COOKED_ODDRAKE = registerItem("cooked_oddrake",
            new class_1792(new class_1792.class_1793().method_19265(
                    new class_4174.class_4175().method_19238(3).method_19237(0.5f)
                            .method_19239(new class_1293(class_1294.field_5898, 50, 2), 1.0f)
                            .method_19241()
                            .method_19240()
                            .method_19242())));
    public static final class_1792 COOKED_SHINY_ODDRAKE = registerItem("cooked_shiny_oddrake",
            new class_1792(new class_1792.class_1793().method_19265(
                    new class_4174.class_4175().method_19238(5).method_19237(0.7f)
                            .method_19239(new class_1293(class_1294.field_5898, 50, 4), 1.0f)
                            .method_19241()
                            .method_19240()
                            .method_19242())));

    /**
     * The 3 passed to method_7895 is the maximum damage that OddrakeHornItem compares against, so
     * the horn allows at most three damaging uses.
     */
    public static final class_1792 ODDRAKE_HORN = registerItem("oddrake_horn",
            new OddrakeHornItem(new class_1792.class_1793().method_7895(3),
                    ModSounds.ODDRAKE_HORN_SOUND));

    /**
     * Registers the item under oddrake:<name> and returns it, so each field holds the registered
     * instance.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655(Prized_oddish.MOD_ID, name), item);
    }

    /**
     * Each callback runs when its group's entries are built. The crop blocks themselves get no
     * group entry.
     */
    public static void registerModItems() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
                .register((entries) -> {
                    entries.method_45421(ODDRAKE);
                    entries.method_45421(SHINY_ODDRAKE);
                    entries.method_45421(COOKED_ODDRAKE);
                    entries.method_45421(COOKED_SHINY_ODDRAKE);
                });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743)
                .register((entries) -> {
                    entries.method_45421(ODDRAKE_SEEDS);
                    entries.method_45421(SHINY_ODDRAKE_SEEDS);
                });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register((entries) -> {
                    entries.method_45421(ODDRAKE_HORN);
                });
    }
}
