/*
 * Same crop block as the plain one, except that method_9832 returns ModItems.SHINY_ODDRAKE_SEEDS,
 * tying this crop to the shiny seed item.
 */
package ca.miletia.oddrake.block;

import ca.miletia.oddrake.item.ModItems;

import net.minecraft.class_1792;
import net.minecraft.class_2302;
import net.minecraft.class_4970;

public class ShinyOddrakeCropBlock extends class_2302 {
    public ShinyOddrakeCropBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1792 method_9832() {
        return ModItems.SHINY_ODDRAKE_SEEDS;
    }
}
