// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
	private final List<RecipeHolder<SmeltingRecipe>> smelting = List.of(
			smelting("stone", Items.COBBLESTONE, Items.STONE),
			smelting("copper_ingot", Items.RAW_COPPER, Items.COPPER_INGOT));

	private static RecipeHolder<SmeltingRecipe> smelting(String name, Item ingredient, Item result) {
		return new RecipeHolder<>(ResourceLocation.withDefaultNamespace(name), new SmeltingRecipe(ingredient, new ItemStack(result)));
	}

	@SuppressWarnings("unchecked")
	public <T> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, SingleRecipeInput input, Level level) {
		// Only smelting is answered, from the two fixed recipes above, where Minecraft searches
		// recipes loaded from data packs for any type.
		if (type != RecipeType.SMELTING) return Optional.empty();
		return smelting.stream().filter(recipe -> recipe.value().matches(input)).findFirst().map(recipe -> (RecipeHolder<T>) recipe);
	}
}
