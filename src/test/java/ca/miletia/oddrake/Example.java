/*
 * Runs the mod end to end and prints what each part did, and its static helpers also serve
 * OddrakeTest. main first calls the main, client and fabric-datagen entrypoints named in
 * fabric.mod.json, and only after that reads registries, creative-tab events and loot-table
 * events. It then spawns a player and three other entities, lets one server tick enchant two
 * flagged horns, blows one of them, and runs the repair recipe through its data and network
 * codecs. The world, server and player are built once and shared by these later steps, so the blow
 * acts on the same horn the tick enchanted.
 */
package ca.miletia.oddrake;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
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

/** Does the host's part, as Minecraft and the Fabric loader would: loads the mod, then runs each of its jobs. */
public class Example {

    /**
     * Reads a classpath resource as a JSON object. A missing resource leaves getResourceAsStream
     * null, so the reader constructor throws; that, a parse error or a non-object root all end as
     * an IllegalStateException naming the path.
     */
    public static JsonObject json(String path) {
        try (var reader = new InputStreamReader(Example.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    /** Creates the entrypoint that fabric.mod.json names under this name, as the loader does. */
    public static Object entrypoint(String name) throws ReflectiveOperationException {
        // Only the first class listed under the name is created, through its declared no-argument
        // constructor; a name absent from entrypoints gives a NullPointerException, not a
        // ReflectiveOperationException.
        String className = json("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(name).get(0).getAsString();
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** The result of the horn's crafting recipe: its item, and its custom data component. */
    public static class_1799 craftHorn() {
        // Builds the horn from the recipe file's result, not from a grid: the id picks the item
        // from class_7923.field_41178, and each custom_data entry becomes a boolean tag, so the
        // horn carries the needs_enchanting flag that OddrakeTest expects a tick to remove.
        JsonObject result = json("data/oddrake/recipe/oddrake_horn.json").getAsJsonObject("result");
        class_1799 horn = new class_1799(class_7923.field_41178.get(class_2960.parse(result.get("id").getAsString())));
        class_2487 nbt = new class_2487();
        result.getAsJsonObject("components").getAsJsonObject("minecraft:custom_data").entrySet()
                .forEach(e -> nbt.method_10556(e.getKey(), e.getValue().getAsBoolean()));
        horn.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return horn;
    }

    /** Reads a recipe through the serializer registered under its type, then sends it through the packet codec. */
    public static class_1852 loadRecipe(String path) {
        JsonObject json = json(path);
        return overNetwork(class_7923.field_41189.get(class_2960.parse(json.get("type").getAsString())), json);
    }

    /**
     * Decodes the JSON with the serializer's method_53736 codec, encodes the recipe into a fresh
     * buffer with method_56104 and decodes it back, so a recipe comes out only if both codecs
     * carry its fields; T binds both codecs to one recipe type.
     */
    private static <T> class_1852 overNetwork(class_1865<T> serializer, JsonObject json) {
        class_9129 buf = new class_9129();
        serializer.method_56104().encode(buf, serializer.method_53736().decode(json));
        return (class_1852) serializer.method_56104().decode(buf);
    }

    /**
     * Sorted ids of the stack's enchantment keys, joined by a comma and space; levels are not
     * shown, and a stack with none gives the empty string the tests compare against.
     */
    public static String enchantments(class_1799 stack) {
        return stack.method_58657().levels().keySet().stream()
                .map(e -> e.method_40230().get().method_29177().toString()).sorted().collect(Collectors.joining(", "));
    }

    public static void main(String[] args) throws Exception {
        ((ModInitializer) entrypoint("main")).onInitialize();
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();
        // The print below reads packs.get(0), so the datagen entrypoint has to create at least one
        // pack first.
        FabricDataGenerator generator = new FabricDataGenerator();
        ((DataGeneratorEntrypoint) entrypoint("fabric-datagen")).onInitializeDataGenerator(generator);
        for (class_2378<?> registry : List.of(class_7923.field_41172, class_7923.field_41175, class_7923.field_41178, class_7923.field_41189)) {
            System.out.println("registered: " + registry.entries().keySet().stream()
                    .filter(id -> id.method_12836().equals("oddrake")).toList());
        }
        System.out.println("data generation: " + generator.packs.size() + " pack(s), providers " + generator.packs.get(0).providers);

        // A new entries object per tab, so each printed list holds only what the listeners add.
        for (class_2960 group : List.of(class_7706.field_41061, class_7706.field_40743, class_7706.field_41060)) {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
            System.out.println("tab " + group + ": " + entries.items);
        }

        class_1937 world = new class_1937(false);
        for (String table : List.of("blocks/short_grass", "blocks/dirt")) {
            // A fresh builder per table with source VANILLA; dirt shows whether a table other than
            // short_grass gains anything.
            class_52.class_53 builder = new class_52.class_53();
            LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.field_50079,
                    class_2960.method_60656(table)), builder, LootTableSource.VANILLA, world.method_30349());
            System.out.println("loot table " + table + " gains: " + builder.pools.stream().map(pool ->
                    pool.entries.get(0).item() + " at " + pool.conditions.get(0).chance()).toList());
        }

        for (class_1792 item : class_7923.field_41178.entries().values()) {
            if (item instanceof class_1798 seeds && seeds.getBlock() instanceof class_2302 crop) {
                System.out.println(item + " places " + class_7923.field_41175.getId(crop)
                        + ", which gives back " + crop.seeds() + ", render layer " + BlockRenderLayerMap.INSTANCE.get(crop).name());
            } else if (item.food() != null) {
                System.out.println(item + ": " + item.food());
            }
        }

        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(world, 0, 64, 0);
        server.method_3760().method_14571().add(player);
        // OddrakeTest finds the reach ends between 3.9 and 4.1 blocks above the user, with 7.9
        // blocks sideways still inside, so far at x=20 lies outside it.
        class_1309 near = new class_1309(world, 3, 64, 3), helmeted = new class_1309(world, -3, 64, 2), far = new class_1309(world, 20, 64, 0);
        // As OddrakeTest checks, this leather helmet keeps the horn's effects off this entity.
        helmeted.equip(class_1304.field_6169, new class_1799(class_1802.field_8267));
        for (class_1309 entity : List.of(player, near, helmeted, far)) world.spawn(entity);
        class_1799 horn = craftHorn(), stored = craftHorn();
        // Slot 0 is the stack the main-hand blow uses later; slot 5 checks a second place in the
        // same tick.
        player.method_31548().field_7547.set(0, horn);
        player.method_31548().field_7547.set(5, stored);
        server.tick();
        for (class_1799 stack : List.of(horn, stored)) {
            System.out.println("horn after one tick: [" + enchantments(stack) + "], flag gone: "
                    + !stack.<class_9279>method_57824(class_9334.field_49628).method_57461().method_10545("needs_enchanting"));
        }

        class_1271<class_1799> blow = horn.method_7909().method_7836(world, player, class_1268.field_5808);
        System.out.println("blow: " + blow.result() + ", sounds played " + world.playedSounds);
        for (Map.Entry<String, class_1309> e : Map.of("user", player, "near", near, "near in a leather helmet", helmeted, "out of the box", far).entrySet()) {
            System.out.println(e.getKey() + ": effects " + e.getValue().effects().values() + ", fire ticks " + e.getValue().fireTicks());
        }
        // The first blow's cooldown is still running, so the immediate second blow gives FAIL.
        System.out.println("cooldown " + player.method_7357().remaining(horn.method_7909()) + " ticks, damage " + horn.method_7919()
                + "; blowing again at once: " + horn.method_7909().method_7836(world, player, class_1268.field_5808).result());

        class_1852 repair = loadRecipe("data/oddrake/recipe/repair_oddrake_horn.json");
        JsonObject encoded = new JsonObject();
        ((class_1865<class_1852>) repair.method_8119()).method_53736().encode(repair, encoded);
        System.out.println("repair recipe after the data file and the network: " + encoded);
        class_1799 bamboo = new class_1799(class_1802.field_8648);
        // The recipe counts filled slots, so the horn with two bamboo does not match.
        class_9694 three = new class_9694(List.of(horn, bamboo, bamboo, bamboo));
        System.out.println("horn and three bamboo match: " + repair.method_8115(three, world) + ", crafted damage "
                + repair.method_8116(three, world.method_30349()).method_7919() + "; horn and two bamboo match: "
                + repair.method_8115(new class_9694(List.of(horn, bamboo, bamboo)), world));
    }
}
