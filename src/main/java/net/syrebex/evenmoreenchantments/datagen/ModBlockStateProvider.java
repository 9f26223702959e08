/*
 * Generates block-state and model files under the evenmoreenchantments namespace; blockWithItem is
 * the helper for plain full-cube blocks.
 */
package net.syrebex.evenmoreenchantments.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModBlockStateProvider extends BlockStateProvider {

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper){
        super(output, "evenmoreenchantments", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
    }

    private void blockWithItem(DeferredBlock<?> deferredBlock) {

        // cubeAll puts one texture, named after the block, on all six faces, and
        // simpleBlockWithItem reuses that model for the item.
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

}
