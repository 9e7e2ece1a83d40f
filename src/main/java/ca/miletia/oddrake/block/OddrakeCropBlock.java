/*
 * Crop block whose one change to class_2302 is its seed item, ModItems.ODDRAKE_SEEDS, returned by
 * the method_9832 override.
 */
package ca.miletia.oddrake.block;

import ca.miletia.oddrake.item.ModItems;

import net.minecraft.class_1792;
import net.minecraft.class_2302;
import net.minecraft.class_4970;

public class OddrakeCropBlock extends class_2302 {
    public OddrakeCropBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1792 method_9832() {
        return ModItems.ODDRAKE_SEEDS;
    }
}
