// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
	public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {}

	protected abstract void registerModels();

	/**
	 * Only calls registerModels; no model files are written.
	 */
	@Override
	public void run() { registerModels(); }
}
