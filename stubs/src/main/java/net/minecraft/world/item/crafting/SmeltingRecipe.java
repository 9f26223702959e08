// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record SmeltingRecipe(Item ingredient, ItemStack result) {
	/**
	 * Matches one item only and takes no level.
	 */
	public boolean matches(SingleRecipeInput input) { return input.item().is(ingredient); }

	public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
}
