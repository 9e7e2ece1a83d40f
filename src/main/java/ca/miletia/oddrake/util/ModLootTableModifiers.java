/*
 * Adds two single-roll pools to the short grass block loot table through Fabric's loot table
 * modify event. One pool drops oddrake seeds and the other drops shiny oddrake seeds, each guarded
 * by its own class_219.method_932 value. Every other table key is left unchanged.
 */
package ca.miletia.oddrake.util;

import ca.miletia.oddrake.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7924;

public class ModLootTableModifiers {
    /**
     * Key for the blocks/short_grass table, built with method_60656 rather than the mod's ID.
     */
    private static final class_5321<class_52> SHORT_GRASS_LOOT_TABLE = class_5321.method_29179(class_7924.field_50079,
            class_2960.method_60656("blocks/short_grass"));

    public static void modifyLootTables() {
        LootTableEvents.MODIFY.register((class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, class_7225.class_7874 registries) -> {
            if(SHORT_GRASS_LOOT_TABLE.equals(key)) {
                // Rolls and item count are both fixed at 1, so a pool that passes its condition
                // yields exactly one seed.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(0.001176f))
                        .method_351(class_77.method_411(ModItems.ODDRAKE_SEEDS))
                        .method_353(class_141.method_621(class_44.method_32448(1f)));
                tableBuilder.method_336(poolBuilder);

                // Added as a separate pool, so the shiny seeds are decided apart from the plain
                // seeds and from the table's own pools.
                class_55.class_56 shinyPoolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(0.0005f))
                        .method_351(class_77.method_411(ModItems.SHINY_ODDRAKE_SEEDS))
                        .method_353(class_141.method_621(class_44.method_32448(1f)));
                tableBuilder.method_336(shinyPoolBuilder);
            }
        });
    }
}
