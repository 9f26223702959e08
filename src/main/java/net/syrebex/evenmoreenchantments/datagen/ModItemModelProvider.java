/*
 * Generates item model files for the evenmoreenchantments namespace; the ExistingFileHelper lets
 * generated models check that the textures and parents they reference exist.
 */
package net.syrebex.evenmoreenchantments.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "evenmoreenchantments", existingFileHelper);
    }

    @Override
    protected void registerModels() {
    }
}
