/*
 * When the client starts, puts both crop blocks on the render layer returned by
 * class_1921.method_23581. The environment annotation limits the class to the client.
 */
package ca.miletia.oddrake.client;

import ca.miletia.oddrake.block.ModBlocks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

@Environment(EnvType.CLIENT)
public class Prized_oddishClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ODDRAKE_CROP, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SHINY_ODDRAKE_CROP, class_1921.method_23581());
    }
}
