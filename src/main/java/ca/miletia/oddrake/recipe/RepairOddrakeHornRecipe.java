/*
 * Crafting recipe that accepts one oddrake horn plus bamboo in exactly three slots, with no other
 * items, and yields a copy of the horn with the class_9334.field_49629 entry removed. The
 * overridden methods forward to matches and craft, and each of those two scans the grid on its
 * own. The nested Serializer rebuilds a recipe from a lone id, through either a map codec or a
 * network buffer, and gives it the category the serializer was built with.
 */
package ca.miletia.oddrake.recipe;

import ca.miletia.oddrake.item.ModItems;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

public class RepairOddrakeHornRecipe extends class_1852 {
    private final class_2960 id;

    public RepairOddrakeHornRecipe(class_2960 id, class_7710 category) {
        super(category);
        this.id = id;
    }

    /**
     * Returns false at once on a second horn or on any other item, and skips empty slots. A horn
     * with bamboo in three separate slots matches, but a horn beside one slot holding three bamboo
     * counts 1 and fails.
     */
    public boolean matches(class_9694 input, class_1937 world) {
        boolean hasHorn = false;
        int bambooCount = 0;

        for (int i = 0; i < input.method_59983(); ++i) {
            class_1799 stack = input.method_59984(i);
            if (!stack.method_7960()) {
                if (stack.method_31574(ModItems.ODDRAKE_HORN)) {
                    if (!hasHorn) {
                        hasHorn = true;
                    } else {
                        return false; // Reject if more than one horn
                    }
                } else if (stack.method_31574(class_1802.field_8648)) {
                    bambooCount++; // The grid takes one bamboo from each slot
                } else {
                    return false; // Reject unknown items
                }
            }
        }
        // Bamboo is counted by slot, since crafting takes one item from each slot.
        return hasHorn && bambooCount == 3;
    }


    /**
     * Copies the first horn it finds; with no horn in the grid it returns class_1799.field_8037.
     */
    public class_1799 craft(class_9694 recipeInput, class_7225.class_7874 registryLookup) {
        class_1799 resultStack = null;

        // Find the horn in the crafting grid
        for (int i = 0; i < recipeInput.method_59983(); ++i) {
            class_1799 inputStack = recipeInput.method_59984(i);
            if (inputStack.method_31574(ModItems.ODDRAKE_HORN)) {
                resultStack = inputStack.method_7972(); // Copy the horn
                break;
            }
        }

        // resultStack is still null here only when no slot holds a horn.
        if (resultStack != null) {
            resultStack.method_57381(class_9334.field_49629);
            return resultStack;
        }

        return class_1799.field_8037;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // One horn and three bamboo need four cells, so a 2x2 grid (4) passes and a 1x3 grid (3)
        // fails.
        return width * height >= 4;
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.REPAIR_ODDRAKE_HORN_SERIALIZER;
    }

    /**
     * The id is the only state that both the codec and the network form write and read.
     */
    public class_2960 getId() {
        return this.id;
    }

    @Override
    public class_1799 method_8116(class_9694 recipeInput, class_7225.class_7874 registryLookup) {
        return craft(recipeInput, registryLookup);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }

    public static class Serializer implements class_1865<RepairOddrakeHornRecipe> {
        private final MapCodec<RepairOddrakeHornRecipe> codec;
        private final class_7710 category;

        public Serializer(class_7710 category) {
            this.category = category;
            // Only the "id" field is read or written; the category never appears in the data and
            // comes from this constructor.
            this.codec = RecordCodecBuilder.mapCodec(instance ->
                    instance.group(
                            class_2960.field_25139.fieldOf("id").forGetter(RepairOddrakeHornRecipe::getId)
                    ).apply(instance, id -> new RepairOddrakeHornRecipe(id, category))
            );
        }

        @Override
        public MapCodec<RepairOddrakeHornRecipe> method_53736() {
            return this.codec;
        }

        @Override
        public class_9139<class_9129, RepairOddrakeHornRecipe> method_56104() {
            // Encode and decode must stay in step: both handle only the identifier, through the
            // buffer's matching write and read calls.
            return new class_9139<>() {
                @Override
                public RepairOddrakeHornRecipe decode(class_9129 buf) {
                    return new RepairOddrakeHornRecipe(buf.method_10810(), Serializer.this.category);
                }

                @Override
                public void encode(class_9129 buf, RepairOddrakeHornRecipe value) {
                    buf.method_10812(value.getId());
                }
            };
        }
    }
}
