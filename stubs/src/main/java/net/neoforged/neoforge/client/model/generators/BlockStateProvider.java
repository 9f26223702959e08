// Stand-in for NeoForge 21.1: cube_all block models, their block states and item models.
package net.neoforged.neoforge.client.model.generators;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider extends ModelProvider {
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid);
    }

    protected abstract void registerStatesAndModels();

    @Override
    protected void registerAll() { registerStatesAndModels(); }

    public ModelFile cubeAll(Block block) {
        String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
        add("models/block/" + name, Map.of("parent", "minecraft:block/cube_all", "textures", Map.of("all", modid + ":block/" + name)));
        return new ModelFile(ResourceLocation.fromNamespaceAndPath(modid, "block/" + name));
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
        add("blockstates/" + name, Map.of("variants", Map.of("", Map.of("model", model.getLocation().toString()))));
        add("models/item/" + name, Map.of("parent", model.getLocation().toString()));
    }
}
