// Stand-in for Minecraft's FoodComponent and its builder; always-edible and snack change nothing here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_4174(int nutrition, float saturationModifier, List<Effect> effects) {
    public record Effect(class_1293 effect, float chance) {
    }

    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;
        private final List<Effect> effects = new ArrayList<>();

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public class_4175 method_19239(class_1293 effect, float chance) {
            effects.add(new Effect(effect, chance));
            return this;
        }

        public class_4175 method_19240() { return this; }

        public class_4175 method_19241() { return this; }

        /**
         * Keeps the modifier raw, while Minecraft stores nutrition × modifier × 2 as saturation,
         * 2.4 for 4 and 0.3.
         */
        public class_4174 method_19242() { return new class_4174(nutrition, saturationModifier, List.copyOf(effects)); }
    }
}
