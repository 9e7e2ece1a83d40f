/*
 * JUnit tests of the mod run against the same host code as Example, whose helpers they reuse. The
 * entrypoints load once for the class; every test instance then gets its own server-side world,
 * server and player, the player both listed on the server and spawned in the world. They cover
 * registration, creative tabs, loot pools, crops, foods, the tick that enchants flagged horns,
 * blowing the horn, cooldown and wear, repair and enchanting rules, and data generation.
 */
package ca.miletia.oddrake;

import static org.junit.jupiter.api.Assertions.*;

import ca.miletia.oddrake.item.ModItems;
import java.util.*;
import java.util.stream.Collectors;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OddrakeTest {
    /**
     * JUnit makes a new instance per test, so these never carry state between tests; the static
     * registries filled in loadMod are shared.
     */
    final class_1937 world = new class_1937(false);
    final MinecraftServer server = new MinecraftServer();
    final class_3222 player = new class_3222(world, 0, 64, 0);
    final List<class_1799> inventory = player.method_31548().field_7547;

    /**
     * Static and run once, since the entrypoints fill static registries and event lists.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        ((ModInitializer) Example.entrypoint("main")).onInitialize();
        ((ClientModInitializer) Example.entrypoint("client")).onInitializeClient();
    }

    /**
     * Joining the player list lets ticks reach the inventory, and spawning puts the player among
     * the entities a blow can reach.
     */
    OddrakeTest() {
        server.method_3760().method_14571().add(player);
        world.spawn(player);
    }

    class_6880<class_1887> enchantment(String name) {
        return world.method_30349().method_30530(class_7924.field_41265).method_55841(class_2960.method_60655("oddrake", name)).get();
    }

    /**
     * Every named enchantment goes on at level 1; the stack gets no custom data, so no
     * needs_enchanting flag.
     */
    class_1799 horn(String... enchantments) {
        class_1799 horn = new class_1799(ModItems.ODDRAKE_HORN);
        for (String name : enchantments) horn.method_7978(enchantment(name), 1);
        return horn;
    }

    /**
     * Calls the item's use method, so it acts on whatever stack the main hand holds, inventory
     * slot 0.
     */
    class_1271<class_1799> blow(class_1937 world) {
        return ModItems.ODDRAKE_HORN.method_7836(world, player, class_1268.field_5808);
    }

    @Test
    void loadingRegistersEveryPartUnderOddrake() {
        // Exact lists fail on any extra registration; the seven items are four foods, two seeds
        // and the horn.
        assertEquals("[oddrake:oddrake_horn]", class_7923.field_41172.entries().keySet().toString());
        assertEquals("[oddrake:oddrake_crop, oddrake:shiny_oddrake_crop]", class_7923.field_41175.entries().keySet().toString());
        assertEquals("[oddrake:repair_oddrake_horn]", class_7923.field_41189.entries().keySet().toString());
        assertEquals(7, class_7923.field_41178.entries().keySet().stream().filter(id -> id.method_12836().equals("oddrake")).count());
    }

    @Test
    void creativeTabsGetTheirItems() {
        Map<class_2960, String> tabs = Map.of(class_7706.field_41061, "[oddrake:oddrake, oddrake:shiny_oddrake, oddrake:cooked_oddrake, oddrake:cooked_shiny_oddrake]",
                class_7706.field_40743, "[oddrake:oddrake_seeds, oddrake:shiny_oddrake_seeds]", class_7706.field_41060, "[oddrake:oddrake_horn]");
        tabs.forEach((tab, items) -> {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
            assertEquals(items, entries.items.toString());
        });
    }

    @Test
    void onlyShortGrassGainsTheSeedPools() {
        // tall_grass must stay untouched, so the listeners have to match the exact short_grass
        // table id.
        for (String table : List.of("blocks/short_grass", "blocks/tall_grass")) {
            class_52.class_53 builder = new class_52.class_53();
            LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(table)),
                    builder, LootTableSource.VANILLA, world.method_30349());
            // Each pool prints as item, chance and count: plain seeds at 0.001176 and shiny ones
            // at 0.0005, which Java prints as 5.0E-4, one seed each, in two separate pools.
            assertEquals(table.equals("blocks/short_grass") ? "[oddrake:oddrake_seeds 0.001176 1.0, oddrake:shiny_oddrake_seeds 5.0E-4 1.0]" : "[]",
                    builder.pools.stream().map(pool -> pool.entries.get(0).item() + " " + pool.conditions.get(0).chance()
                            + " " + pool.functions.get(0).count().value()).toList().toString());
        }
    }

    @Test
    void seedsPlaceCropsThatGiveThemBack() {
        for (String name : List.of("oddrake", "shiny_oddrake")) {
            class_1798 seeds = (class_1798) class_7923.field_41178.get(class_2960.method_60655("oddrake", name + "_seeds"));
            class_2302 crop = (class_2302) seeds.getBlock();
            assertEquals(name + "_crop", class_7923.field_41175.getId(crop).path());
            // assertSame requires the crop to give back the very seed item that placed it, which
            // the method_9832 overrides supply.
            assertSame(seeds, crop.seeds());
            assertEquals("cutout", BlockRenderLayerMap.INSTANCE.get(crop).name());
            String loot = Example.json("data/oddrake/loot_table/blocks/" + name + "_crop.json").toString();
            // Matched as compact JSON text, so key order matters; the snippet needs the seeds
            // entry to close one pool and the next pool to drop the produce only at age 7.
            assertTrue(loot.contains("\"name\":\"oddrake:" + name + "_seeds\"}]},{\"rolls\":1,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\"oddrake:"
                    + name + "\"}],\"conditions\":[{\"condition\":\"minecraft:block_state_property\",\"block\":\"oddrake:" + name + "_crop\",\"properties\":{\"age\":\"7\"}"), loot);
        }
    }

    @Test
    void foodsCarryTheirValuesAndCook() {
        // Each string is nutrition, saturation, then per effect its id, duration in ticks,
        // amplifier and chance; raw oddrake, for example, gives poison for 300 ticks at amplifier
        // 0 three times in four.
        assertEquals("5 0.3 [minecraft:poison 300 0 0.75, minecraft:nausea 150 0 0.5]", food(ModItems.ODDRAKE));
        assertEquals("8 0.6 [minecraft:poison 600 1 0.9, minecraft:nausea 300 1 0.75]", food(ModItems.SHINY_ODDRAKE));
        assertEquals("3 0.5 [minecraft:absorption 50 2 1.0]", food(ModItems.COOKED_ODDRAKE));
        assertEquals("5 0.7 [minecraft:absorption 50 4 1.0]", food(ModItems.COOKED_SHINY_ODDRAKE));
        for (String name : List.of("oddrake", "shiny_oddrake")) {
            var smelting = Example.json("data/oddrake/recipe/cooked_" + name + ".json");
            assertEquals("oddrake:" + name, smelting.getAsJsonObject("ingredient").get("item").getAsString());
            assertEquals("oddrake:cooked_" + name, smelting.getAsJsonObject("result").get("id").getAsString());
        }
    }

    static String food(class_1792 item) {
        class_4174 food = item.food();
        return food.nutrition() + " " + food.saturationModifier() + " " + food.effects().stream().map(e -> e.effect().effect() + " "
                + e.effect().duration() + " " + e.effect().amplifier() + " " + e.chance()).toList();
    }

    @Test
    void flaggedHornsGainOneOrTwoCompatibleEnchantmentsOnTheNextTick() {
        Set<String> seen = new HashSet<>();
        // 700 rounds of three horns give 2100 draws, enough that the last assert expects every
        // registered enchantment to appear.
        for (int tick = 0; tick < 700; tick++) {
            List<class_1799> horns = List.of(Example.craftHorn(), Example.craftHorn(), Example.craftHorn());
            // Two main-inventory slots plus slot 0 of field_7544, so the tick has to look beyond
            // one list.
            inventory.set(0, horns.get(0));
            inventory.set(9, horns.get(1));
            player.method_31548().field_7544.set(0, horns.get(2));
            server.tick();
            for (class_1799 horn : horns) {
                // A horn with no enchantments gives [""] after the split, which the isEmpty check
                // below rejects.
                List<String> ids = Arrays.asList(Example.enchantments(horn).replace("oddrake:", "").split(", "));
                seen.addAll(ids);
                assertTrue(ids.size() <= 2 && !ids.get(0).isEmpty(), ids::toString);
                // No horn mixes a harmful kind (poison, wither, enflame, weakness) with a helpful
                // one (resistance, regen, heal, strength).
                assertFalse(ids.stream().anyMatch(id -> id.matches("horn_(poison|wither|enflame|weakness).*"))
                        && ids.stream().anyMatch(id -> id.matches("horn_(resistance|regen|heal|strength).*")), ids::toString);
                // Dropping a trailing _digit merges levels of one kind, e.g. horn_poison_1 and
                // horn_poison_3 both become horn_poison, so a distinct count equal to the size
                // means no kind repeats.
                assertEquals(ids.size(), ids.stream().map(id -> id.replaceFirst("_\\d$", "")).distinct().count(), ids::toString);
                assertFalse(horn.<class_9279>method_57824(class_9334.field_49628).method_57461().method_10545("needs_enchanting"));
            }
        }
        assertEquals(world.method_30349().method_30530(class_7924.field_41265).entries().keySet().stream().map(class_2960::path)
                .collect(Collectors.toSet()), seen);
    }

    @Test
    void hornsWithoutTheFlagAreLeftAlone() {
        class_2487 unflagged = new class_2487();
        // Present but false: the tick must read the flag's value, not only find the key.
        unflagged.method_10556("needs_enchanting", false);
        inventory.set(0, horn());
        inventory.set(1, horn());
        inventory.get(1).method_57379(class_9334.field_49628, class_9279.method_57456(unflagged));
        server.tick();
        assertEquals("", Example.enchantments(inventory.get(0)) + Example.enchantments(inventory.get(1)));
    }

    @Test
    void blowingGivesTheEnchantmentsEffectsInTheBox() {
        inventory.set(0, horn("horn_poison_3", "horn_night_vision"));
        // inside is 7.9 off on x and z and 3.9 above the player at y 64, outside is 4.1 straight
        // above, so upward reach ends between the two; helmeted is one block away.
        class_1309 inside = new class_1309(world, 7.9, 67.9, -7.9), outside = new class_1309(world, 0, 68.1, 0), helmeted = new class_1309(world, 1, 64, 1);
        helmeted.equip(class_1304.field_6169, new class_1799(class_1802.field_8267));
        List.of(inside, outside, helmeted).forEach(world::spawn);
        assertEquals("CONSUME", blow(world).result());
        assertEquals("[oddrake:oddrake_horn]", world.playedSounds.stream().map(class_3414::id).toList().toString());
        for (class_1309 entity : List.of(player, inside)) {
            // User and inside both get poison for 500 ticks at amplifier 2 and night vision for
            // 4800 ticks at amplifier 0, in that order.
            assertEquals(List.of(new class_1293(class_1294.field_5899, 500, 2), new class_1293(class_1294.field_5925, 4800, 0)), List.copyOf(entity.effects().values()));
        }
        assertTrue(outside.effects().isEmpty() && helmeted.effects().isEmpty());
        // One blow sets a 500-tick cooldown and adds one damage.
        assertEquals(500, player.method_7357().remaining(ModItems.ODDRAKE_HORN));
        assertEquals(1, inventory.get(0).method_7919());
    }

    @Test
    void leatherHelmetShieldsTheUserAndEnflameSetsFire() {
        inventory.set(0, horn("horn_enflame"));
        class_1309 near = new class_1309(world, 2, 64, 2);
        world.spawn(near);
        // The helmet shields its wearer even when that is the user: no fire on the player, 300
        // ticks on near.
        player.equip(class_1304.field_6169, new class_1799(class_1802.field_8267));
        blow(world);
        assertEquals(0, player.fireTicks());
        assertEquals(300, near.fireTicks());
    }

    @Test
    void cooldownAndWearStopTheHorn() {
        inventory.set(0, horn());
        blow(world);
        assertEquals("FAIL", blow(world).result());
        for (int use = 2; use <= 3; use++) {
            for (int tick = 0; tick < 500; tick++) server.tick();
            assertEquals("CONSUME", blow(world).result());
        }
        // Three blows give damage 3, and at 3 the horn refuses to blow even off cooldown.
        assertEquals(3, inventory.get(0).method_7919());
        for (int tick = 0; tick < 500; tick++) server.tick();
        assertEquals("FAIL", blow(world).result());
        class_2378<class_1887> enchantments = world.method_30349().method_30530(class_7924.field_41265);
        // field_9119 is registered in this world's registry so it can be looked up and put on the
        // stack; method_7974(0) then resets damage.
        class_2378.method_10230(enchantments, class_1893.field_9119.method_29177(), new class_1887(new com.google.gson.JsonObject()));
        inventory.get(0).method_7974(0);
        inventory.get(0).method_7978(enchantments.method_55841(class_1893.field_9119.method_29177()).get(), 255);
        for (int use = 1; use <= 3; use++) {
            for (int tick = 0; tick < 500; tick++) server.tick();
            assertEquals("CONSUME", blow(world).result());
        }
        // At level 255, three more blows leave damage below 3, so with field_9119 some blows cost
        // no damage.
        assertTrue(inventory.get(0).method_7919() < 3);
    }

    @Test
    void clientSideChangesNothing() {
        // A world built with true is client side: the blow answers SUCCESS yet plays no sound,
        // gives no effect and adds neither damage nor cooldown.
        class_1937 client = new class_1937(true);
        inventory.set(0, horn("horn_speed_1"));
        assertEquals("SUCCESS", blow(client).result());
        assertTrue(client.playedSounds.isEmpty() && player.effects().isEmpty());
        assertEquals(0, inventory.get(0).method_7919() + player.method_7357().remaining(ModItems.ODDRAKE_HORN));
    }

    @Test
    void repairTakesOneHornAndThreeBambooSlots() {
        class_1852 recipe = Example.loadRecipe("data/oddrake/recipe/repair_oddrake_horn.json");
        assertEquals("oddrake:repair_oddrake_horn", ((ca.miletia.oddrake.recipe.RepairOddrakeHornRecipe) recipe).getId().toString());
        class_1799 damaged = horn(), bamboo = new class_1799(class_1802.field_8648), stack = new class_1799(class_1802.field_8648, 64);
        damaged.method_7974(2);
        // The result is a new stack with damage 0; the input horn stays at 2.
        class_1799 repaired = recipe.method_8116(new class_9694(List.of(damaged, bamboo, bamboo, bamboo)), world.method_30349());
        assertEquals(0, repaired.method_7919());
        assertEquals(2, damaged.method_7919());
        // Empty stacks between items are skipped, and a 64-bamboo stack counts as one of the three
        // bamboo slots.
        assertTrue(recipe.method_8115(new class_9694(List.of(damaged, bamboo, class_1799.field_8037, bamboo, bamboo)), world));
        assertTrue(recipe.method_8115(new class_9694(List.of(stack, damaged, stack, stack)), world));
        // Rejected: one stack of three bamboo, two bamboo, four bamboo, two horns, or an extra
        // leather helmet, so the match counts filled slots and allows nothing else.
        for (List<class_1799> grid : List.of(List.of(damaged, new class_1799(class_1802.field_8648, 3)), List.of(damaged, bamboo, bamboo),
                List.of(damaged, bamboo, bamboo, bamboo, bamboo), List.of(damaged, damaged, bamboo, bamboo, bamboo),
                List.of(damaged, bamboo, bamboo, bamboo, new class_1799(class_1802.field_8267)))) {
            assertFalse(recipe.method_8115(new class_9694(grid), world), grid::toString);
        }
    }

    @Test
    void hornEnchantingRules() {
        class_1792 item = ModItems.ODDRAKE_HORN;
        class_1887 any = enchantment("horn_heal_1").value();
        // Only the registry key decides: the same horn_heal_1 value goes with every key, yet
        // field_9119, field_9101 and an oddrake key pass while sharpness and a keyless direct
        // holder fail.
        for (class_5321<class_1887> key : List.of(class_1893.field_9119, class_1893.field_9101, enchantment("horn_heal_1").method_40230().get())) {
            assertTrue(item.canBeEnchantedWith(horn(), new class_6880.class_6883<>(key, any), null), key::toString);
        }
        assertFalse(item.canBeEnchantedWith(horn(), new class_6880.class_6883<>(class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("sharpness")), any), null));
        assertFalse(item.canBeEnchantedWith(horn(), class_6880.direct(any), null));
        assertTrue(item.method_7870(horn()));
        assertEquals(class_1839.field_39058, item.method_7853(horn()));
    }

    @Test
    void dataGenerationCreatesOneEmptyPack() throws Exception {
        // The datagen entrypoint creates exactly one pack and adds no providers to it.
        FabricDataGenerator generator = new FabricDataGenerator();
        ((DataGeneratorEntrypoint) Example.entrypoint("fabric-datagen")).onInitializeDataGenerator(generator);
        assertEquals(1, generator.packs.size());
        assertTrue(generator.packs.get(0).providers.isEmpty());
    }
}
