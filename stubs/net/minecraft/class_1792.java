// Stand-in for Minecraft's Item, with Fabric's FabricItem hook canBeEnchantedWith.
package net.minecraft;

import net.fabricmc.fabric.api.item.v1.EnchantingContext;

public class class_1792 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    /**
     * Passes even for an item given food in its settings, where Minecraft starts eating it.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /**
     * Gives the same use action for every stack, where Minecraft gives food items the eating
     * action.
     */
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }

    public boolean method_7870(class_1799 stack) { return false; }

    public boolean canBeEnchantedWith(class_1799 stack, class_6880<class_1887> enchantment, EnchantingContext context) {
        return true;
    }

    public int maxDamage() { return settings.maxDamage; }

    public class_4174 food() { return settings.food; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    public static class class_1793 {
        private int maxDamage;
        private class_4174 food;

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }
    }
}
