// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
	public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {}

	protected abstract void registerStatesAndModels();

	@Override
	public void run() { registerStatesAndModels(); }

	/**
	 * These throw, unlike NeoForge, which builds and writes real models.
	 */
	public ModelFile cubeAll(Block block) {
		throw new UnsupportedOperationException("The stand-in has no block models");
	}

	public void simpleBlockWithItem(Block block, ModelFile model) {
		throw new UnsupportedOperationException("The stand-in has no block models");
	}
}
