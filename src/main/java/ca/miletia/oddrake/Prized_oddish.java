/*
 * Sets up the mod on startup and gives oddrake horns random custom enchantments once they are
 * flagged. onInitialize registers sounds, blocks, items, recipes and loot table changes, then
 * hooks a callback that runs at the end of every server tick. On each tick the callback checks
 * each player's hands and main inventory list for horns whose custom data holds needs_enchanting
 * set to true. It rolls enchantments for those horns through applyRandomEnchantment and then
 * clears the flag, so each flag leads to one roll. The roll groups enchantment ids into four
 * exclusive sets, draws one id per chosen set, and looks each id up in the world's enchantment
 * registry under the mod namespace.
 */
package ca.miletia.oddrake;

import ca.miletia.oddrake.block.ModBlocks;
import ca.miletia.oddrake.item.ModItems;
import ca.miletia.oddrake.recipe.ModRecipes;
import ca.miletia.oddrake.sound.ModSounds;
import ca.miletia.oddrake.util.ModLootTableModifiers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Prized_oddish implements ModInitializer {

    public static final String MOD_ID = "oddrake";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Shared by the set count, the shuffle and the pick within a set. It is not seeded, so rolls
     * differ from run to run.
     */
    private static final Random RANDOM = new Random();

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Prized Oddish Mod");


        // Sounds and blocks come before items because item fields use ModSounds.ODDRAKE_HORN_SOUND
        // and the crop blocks. ModBlocks' method is empty and works only by loading its class.
        ModSounds.registerSounds();
        ModBlocks.registerModBlocks();
        ModItems.registerModItems();
        ModRecipes.registerModRecipes();
        ModLootTableModifiers.modifyLootTables();

        registerCraftingCallback();
    }

    private void registerCraftingCallback() {
        // Polls every player after every server tick. Flagged horns are found here by scanning,
        // not through any crafting event.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                class_1799 mainHand = player.method_6047();
                if (mainHand.method_7909() == ModItems.ODDRAKE_HORN && hasNeedsEnchantingTag(mainHand)) {
                    LOGGER.info("Applying enchantments to oddrake horn in main hand");
                    applyRandomEnchantment(mainHand, player.method_37908());
                    // Clearing the flag after applying is what stops a re-roll on the next tick.
                    // If the flag stayed, more enchantments would be added every tick.
                    removeNeedsEnchantingTag(mainHand);
                }

                class_1799 offHand = player.method_6079();
                if (offHand.method_7909() == ModItems.ODDRAKE_HORN && hasNeedsEnchantingTag(offHand)) {
                    LOGGER.info("Applying enchantments to oddrake horn in off hand");
                    applyRandomEnchantment(offHand, player.method_37908());
                    removeNeedsEnchantingTag(offHand);
                }

                // A held stack that also appears in this list has already lost its flag above, so
                // it is not enchanted twice in one pass.
                for (class_1799 stack : player.method_31548().field_7547) {
                    if (stack.method_7909() == ModItems.ODDRAKE_HORN && hasNeedsEnchantingTag(stack)) {
                        LOGGER.info("Applying enchantments to oddrake horn in inventory");
                        applyRandomEnchantment(stack, player.method_37908());
                        removeNeedsEnchantingTag(stack);
                    }
                }
            }
        });
    }

    /**
     * True only when the custom data component exists, has the needs_enchanting key, and that key
     * reads as true. A stack with no component, or with the key set to false, is left alone.
     */
    private static boolean hasNeedsEnchantingTag(class_1799 stack) {
        // Check persistent NBT for needs_enchanting tag using CUSTOM_DATA data component
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            boolean hasTag = nbt.method_10545("needs_enchanting") && nbt.method_10577("needs_enchanting");
            LOGGER.debug("Checking needs_enchanting tag: " + hasTag + ", NBT: " + nbt);
            return hasTag;
        }
        LOGGER.debug("No CUSTOM_DATA component found on item");
        return false;
    }

    private static void removeNeedsEnchantingTag(class_1799 stack) {
        // Remove the needs_enchanting tag
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            nbt.method_10551("needs_enchanting");
            // The edited compound is wrapped in a new component and set on the stack, which is
            // what makes the removal take effect. Other keys in the compound are kept.
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
    }

    /**
     * Rolls one or two of the four exclusive sets and adds one random enchantment from each set it
     * keeps. The map is rebuilt on every call and holds 28 ids: 9 damage, 10 buff, 3 neutral and 6
     * speed effect ids. Each enchantment is stored at level 1, since its tier is already in the id
     * suffix.
     */
    private static void applyRandomEnchantment(class_1799 stack, class_1937 world) {
        // Each horn enchantment belongs to one exclusive set
        Map<String, String> enchantToExclusiveSet = new HashMap<>();
        enchantToExclusiveSet.put("horn_poison_1", "horn_damage");
        enchantToExclusiveSet.put("horn_poison_2", "horn_damage");
        enchantToExclusiveSet.put("horn_poison_3", "horn_damage");
        enchantToExclusiveSet.put("horn_poison_4", "horn_damage");
        enchantToExclusiveSet.put("horn_wither_1", "horn_damage");
        enchantToExclusiveSet.put("horn_wither_2", "horn_damage");
        enchantToExclusiveSet.put("horn_enflame", "horn_damage");
        enchantToExclusiveSet.put("horn_weakness_1", "horn_damage");
        enchantToExclusiveSet.put("horn_weakness_2", "horn_damage");
        enchantToExclusiveSet.put("horn_resistance_1", "horn_buff");
        enchantToExclusiveSet.put("horn_resistance_2", "horn_buff");
        enchantToExclusiveSet.put("horn_regen_1", "horn_buff");
        enchantToExclusiveSet.put("horn_regen_2", "horn_buff");
        enchantToExclusiveSet.put("horn_regen_3", "horn_buff");
        enchantToExclusiveSet.put("horn_regen_4", "horn_buff");
        enchantToExclusiveSet.put("horn_heal_1", "horn_buff");
        enchantToExclusiveSet.put("horn_heal_2", "horn_buff");
        enchantToExclusiveSet.put("horn_strength_1", "horn_buff");
        enchantToExclusiveSet.put("horn_strength_2", "horn_buff");
        enchantToExclusiveSet.put("horn_night_vision", "horn_neutral");
        enchantToExclusiveSet.put("horn_invisibility", "horn_neutral");
        enchantToExclusiveSet.put("horn_levitation", "horn_neutral");
        enchantToExclusiveSet.put("horn_slowness_1", "horn_speed_effects");
        enchantToExclusiveSet.put("horn_slowness_2", "horn_speed_effects");
        enchantToExclusiveSet.put("horn_slowness_3", "horn_speed_effects");
        enchantToExclusiveSet.put("horn_slowness_4", "horn_speed_effects");
        enchantToExclusiveSet.put("horn_speed_1", "horn_speed_effects");
        enchantToExclusiveSet.put("horn_speed_2", "horn_speed_effects");

        Set<String> appliedExclusiveSets = new HashSet<>();
        Set<String> appliedEnchantBases = new HashSet<>();
        // Gives 1 or 2, each with equal chance.
        int numExclusiveSets = RANDOM.nextInt(2) + 1;
        List<String> availableExclusiveSets = new ArrayList<>(Set.of("horn_damage", "horn_buff", "horn_neutral",
                "horn_speed_effects"));
        Collections.shuffle(availableExclusiveSets, RANDOM);

        // Example: the shuffle gives [horn_buff, horn_damage, ...] and numExclusiveSets is 2. A
        // buff id is applied, then horn_damage is skipped as a conflict. The loop does not move on
        // to a third set, so that horn gets only one enchantment.
        for (int i = 0; i < Math.min(numExclusiveSets, availableExclusiveSets.size()); i++) {
            String selectedSet = availableExclusiveSets.get(i);
            // Damage and buff sets never go on the same horn
            boolean conflicts = false;
            if (selectedSet.equals("horn_damage") && appliedExclusiveSets.contains("horn_buff")) {
                conflicts = true;
            }
            if (selectedSet.equals("horn_buff") && appliedExclusiveSets.contains("horn_damage")) {
                conflicts = true;
            }
            if (!conflicts) {
                appliedExclusiveSets.add(selectedSet);
                List<String> setEnchants = new ArrayList<>();
                // Collects every id mapped to the chosen set. HashMap order does not matter here
                // because the pick is random.
                for (Map.Entry<String, String> entry : enchantToExclusiveSet.entrySet()) {
                    if (entry.getValue().equals(selectedSet)) {
                        setEnchants.add(entry.getKey());
                    }
                }
                String enchantId = selectAvailableEnchantment(setEnchants, appliedEnchantBases);
                if (enchantId != null) {
                    addEnchantment(stack, enchantId, world);
                    // The base is recorded even when addEnchantment found no registry entry and
                    // added nothing.
                    appliedEnchantBases.add(getEnchantmentBase(enchantId));
                }
            }
        }
    }

    /**
     * Returns a uniformly chosen id from the pool whose base is not yet applied. Returns null when
     * the pool is empty or every base is already taken.
     */
    private static String selectAvailableEnchantment(List<String> pool, Set<String> appliedBases) {
        // Filter out enchantments whose base is already applied
        List<String> available = new ArrayList<>();
        for (String enchantId : pool) {
            String base = getEnchantmentBase(enchantId);
            if (!appliedBases.contains(base)) {
                available.add(enchantId);
            }
        }

        if (available.isEmpty()) {
            return null;
        }

        // Pick a random available enchantment
        return available.get(RANDOM.nextInt(available.size()));
    }

    /**
     * Strips a trailing numeric suffix, so horn_speed_2 gives horn_speed. horn_night_vision and
     * horn_enflame keep their full id because vision and enflame do not parse as integers. Ids
     * with no underscore, or only a leading one, are returned as they are.
     */
    private static String getEnchantmentBase(String enchantmentId) {
        // Get the base enchantment name without level (e.g. "horn_poison" from "horn_poison_1")
        int lastUnderscore = enchantmentId.lastIndexOf('_');
        if (lastUnderscore > 0) {
            String suffix = enchantmentId.substring(lastUnderscore + 1);
            try {
                Integer.parseInt(suffix);
                return enchantmentId.substring(0, lastUnderscore);
            } catch (NumberFormatException e) {
                // Not a number suffix, return full ID
                return enchantmentId;
            }
        }
        return enchantmentId;
    }

    /**
     * Looks the id up as oddrake:<name> in the world's enchantment registry and adds it at level
     * 1. If the id is not registered, the stack is left unchanged and nothing is logged.
     */
    private static void addEnchantment(class_1799 stack, String enchantmentName, class_1937 world) {
        class_2960 enchantmentId = class_2960.method_60655(MOD_ID, enchantmentName);
        Optional<class_6880.class_6883<class_1887>> enchantment = world
                .method_30349()
                .method_30530(class_7924.field_41265)
                .method_55841(enchantmentId);

        if (enchantment.isPresent()) {
            stack.method_7978(enchantment.get(), 1);
        }
    }
}
