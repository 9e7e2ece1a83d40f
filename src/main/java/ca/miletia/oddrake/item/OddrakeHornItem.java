/*
 * Defines the horn item. Using it plays its sound, reads which mod enchantments the stack carries,
 * and gives matching status effects to living entities in a box around the user and to the user as
 * well. Tiered enchantments are found by trying ids base_1 to base_4 and taking the first one
 * present on the stack; the other four are simple on/off checks. A use is refused when damage has
 * reached the maximum or the item is on cooldown. A use that goes through starts a 500-tick
 * cooldown and may add one point of damage. Enchanting is limited to two enchantments from
 * class_1893 and to anything in the mod namespace.
 */
package ca.miletia.oddrake.item;

import java.util.Optional;
import java.util.Random;

import ca.miletia.oddrake.Prized_oddish;

import net.fabricmc.fabric.api.item.v1.EnchantingContext;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class OddrakeHornItem extends class_1792 {

    /**
     * Played at the user's position on each use that passes both early checks.
     */
    private final class_3414 soundEvent;
    /**
     * Set after the effects are applied. The check at the start of method_7836 rejects uses while
     * the cooldown runs.
     */
    private static final int COOLDOWN_TICKS = 500;
    private static final Random RANDOM = new Random();

    public OddrakeHornItem(class_1792.class_1793 settings, class_3414 soundEvent) {
        super(settings);
        this.soundEvent = soundEvent;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user,
            class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // A horn whose damage has reached its maximum returns early through
        // class_1271.method_22431, with no sound or effect.
        if (stack.method_7919() >= stack.method_7936())
            return class_1271.method_22431(stack);
        if (user.method_7357().method_7904(this))
            return class_1271.method_22431(stack);


        // Sound, effects, cooldown and damage all sit inside this branch, so they happen only on
        // the side where field_9236 is false.
        if (!world.field_9236) {
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    this.soundEvent, class_3419.field_15247, 1.0f, 1.0f);


            // Levels are read once per use and shared by every target, so all affected entities
            // get identical effects.
            int poisonLevel = getEnchantmentLevel(stack, "horn_poison", world);
            int witherLevel = getEnchantmentLevel(stack, "horn_wither", world);
            int slownessLevel = getEnchantmentLevel(stack, "horn_slowness", world);
            int resistanceLevel = getEnchantmentLevel(stack, "horn_resistance", world);
            int speedLevel = getEnchantmentLevel(stack, "horn_speed", world);
            int regenLevel = getEnchantmentLevel(stack, "horn_regen", world);
            int healLevel = getEnchantmentLevel(stack, "horn_heal", world);
            int strengthLevel = getEnchantmentLevel(stack, "horn_strength", world);
            int weaknessLevel = getEnchantmentLevel(stack, "horn_weakness", world);
            boolean hasNightVision = hasEnchantment(stack, "horn_night_vision", world);
            boolean hasInvisibility = hasEnchantment(stack, "horn_invisibility", world);
            boolean hasLevitation = hasEnchantment(stack, "horn_levitation", world);
            boolean hasEnflame = hasEnchantment(stack, "horn_enflame", world);


            // The box spans 8 blocks each way on x and z and 4 on y. For a user at (0, 64, 0) it
            // runs from (-8, 60, -8) to (8, 68, 8).
            class_238 area = new class_238(user.method_23317() - 8, user.method_23318() - 4,
                    user.method_23321() - 8, user.method_23317() + 8, user.method_23318() + 4,
                    user.method_23321() + 8);
            for (class_1297 entity : world.method_8335(user, area)) {
                // Only living entities can take effects; any other entity in the box is skipped.
                if (entity instanceof class_1309 livingEntity) {
                    // Entities that pass isWearingLeatherHelmet's head-slot check are skipped.
                    if (!isWearingLeatherHelmet(livingEntity)) {
                        applyEnchantmentEffects(livingEntity, poisonLevel, witherLevel,
                                slownessLevel, resistanceLevel, speedLevel, regenLevel, healLevel,
                                strengthLevel, weaknessLevel, hasNightVision, hasInvisibility,
                                hasLevitation, hasEnflame);
                    }
                }
            }


            // The user gets the same effects in its own step, and the same head-slot check exempts
            // the user too.
            if (!isWearingLeatherHelmet(user)) {
                applyEnchantmentEffects(user, poisonLevel, witherLevel, slownessLevel,
                        resistanceLevel, speedLevel, regenLevel, healLevel, strengthLevel,
                        weaknessLevel, hasNightVision, hasInvisibility, hasLevitation, hasEnflame);
            }


            user.method_7357().method_7906(this, COOLDOWN_TICKS);


            // Unbreaking spares a use its damage with chance level / (level + 1), as on other
            // tools. Damage is capped at max damage, so once damage equals 3 the first check
            // blocks further use.
            int unbreakingLevel = world.method_30349().method_30530(class_7924.field_41265)
                    .method_55841(class_1893.field_9119.method_29177())
                    .map(unbreaking -> stack.method_58657().method_57536(unbreaking)).orElse(0);
            // With no unbreaking, nextInt(1) is always 0, so each use adds 1. At unbreaking 3,
            // nextInt(4) returns 0 one time in four.
            int newDamage = stack.method_7919() + (RANDOM.nextInt(unbreakingLevel + 1) == 0 ? 1 : 0);
            if (newDamage >= stack.method_7936())
                stack.method_7974(stack.method_7936());
            else
                stack.method_7974(newDamage);
        }

        // The second argument is field_9236, so the returned result differs between the two sides.
        return class_1271.method_29237(stack, world.field_9236);
    }

    /**
     * Tries ids base_1 to base_4 and returns the first one that is registered and present on the
     * stack, or 0 if none is. For horn_wither only _1 and _2 are rolled, so the _3 and _4 lookups
     * usually find nothing.
     */
    private int getEnchantmentLevel(class_1799 stack, String enchantmentBase, class_1937 world) {
        for (int i = 1; i <= 4; i++) {
            class_2960 enchantmentId =
                    class_2960.method_60655(Prized_oddish.MOD_ID, enchantmentBase + "_" + i);
            Optional<class_6880.class_6883<class_1887>> enchantment = world.method_30349()
                    .method_30530(class_7924.field_41265)
                    .method_55841(enchantmentId);
            if (enchantment.isPresent()) {
                if (stack.method_58657().method_57536(enchantment.get()) > 0) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void applyEnchantmentEffects(class_1309 entity, int poisonLevel, int witherLevel,
            int slownessLevel, int resistanceLevel, int speedLevel, int regenLevel, int healLevel,
            int strengthLevel, int weaknessLevel, boolean hasNightVision, boolean hasInvisibility,
            boolean hasLevitation, boolean hasEnflame) {
        // Amplifier is level minus one and duration is 500 ticks, so poison level 3 gives
        // amplifier 2.
        if (poisonLevel > 0)
            entity.method_6092(new class_1293(class_1294.field_5899, 500, poisonLevel - 1));
        if (witherLevel > 0)
            entity.method_6092(new class_1293(class_1294.field_5920, 500, witherLevel - 1));
        if (slownessLevel > 0)
            entity.method_6092(new class_1293(class_1294.field_5909, 500, slownessLevel - 1));
        if (resistanceLevel > 0)
            entity.method_6092(new class_1293(class_1294.field_5907, 500, resistanceLevel - 1));
        if (speedLevel > 0)
            entity.method_6092(new class_1293(class_1294.field_5904, 500, speedLevel - 1));
        if (regenLevel > 0)
            entity.method_6092(new class_1293(class_1294.field_5924, 500, regenLevel - 1));
        // Lasts a single tick, unlike the 500-tick effects around it.
        if (healLevel > 0)
            entity.method_6092(new class_1293(class_1294.field_5915, 1, healLevel - 1));
        if (strengthLevel > 0)
            entity.method_6092(new class_1293(class_1294.field_5910, 500, strengthLevel - 1));
        if (weaknessLevel > 0)
            entity.method_6092(new class_1293(class_1294.field_5911, 500, weaknessLevel - 1));
        // The on/off effects use fixed durations (4800, 6000 and 500 ticks) at amplifier 0.
        if (hasNightVision)
            entity.method_6092(new class_1293(class_1294.field_5925, 4800, 0));
        if (hasInvisibility)
            entity.method_6092(new class_1293(class_1294.field_5905, 6000, 0));
        if (hasLevitation)
            entity.method_6092(new class_1293(class_1294.field_5902, 500, 0));
        // Enflame is the only case that sets fire through method_20803(300) instead of adding a
        // status effect.
        if (hasEnflame)
            entity.method_20803(300);
    }

    /**
     * False when the id is not in the registry or is not on the stack. Only the exact name is
     * checked, with no level suffix.
     */
    private boolean hasEnchantment(class_1799 stack, String enchantmentName, class_1937 world) {
        class_2960 enchantmentId = class_2960.method_60655(Prized_oddish.MOD_ID, enchantmentName);
        Optional<class_6880.class_6883<class_1887>> enchantment =
                world.method_30349()
                        .method_30530(class_7924.field_41265)
                        .method_55841(enchantmentId);
        if (enchantment.isPresent()) {
            return stack.method_58657().method_57536(enchantment.get()) > 0;
        }
        return false;
    }

    /**
     * True only when the head-slot stack's item is exactly class_1802.field_8267.
     */
    private boolean isWearingLeatherHelmet(class_1309 entity) {
        class_1799 helmet = entity.method_6118(class_1304.field_6169);
        return helmet.method_7909() == class_1802.field_8267;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        // Returns a fixed use action, whatever the stack is.
        return class_1839.field_39058;
    }

    @Override
    public boolean method_7870(class_1799 stack) {
        // Returns true for every stack.
        return true;
    }

    /**
     * Any enchantment that is neither of the two listed nor keyed in the mod namespace is
     * rejected. A holder with no key is rejected as well.
     */
    @Override
    public boolean canBeEnchantedWith(class_1799 stack, class_6880<class_1887> enchantment,
            EnchantingContext context) {
        // Allow unbreaking and mending
        if (enchantment.method_40225(class_1893.field_9119)
                || enchantment.method_40225(class_1893.field_9101)) {
            return true;
        }
        // Allow custom enchantments from the oddrake namespace
        Optional<class_5321<class_1887>> enchantmentKey = enchantment.method_40230();
        if (enchantmentKey.isPresent()) {
            // Only the namespace of the key is compared, so every enchantment id under oddrake
            // passes.
            if (enchantmentKey.get().method_29177().method_12836().equals(Prized_oddish.MOD_ID)) {
                return true;
            }
        }
        return false;
    }
}
