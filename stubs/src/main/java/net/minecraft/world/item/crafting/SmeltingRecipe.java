// Stand-in for Minecraft 1.21.1: one ingredient item smelts to a result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe {
    private final Item ingredient;
    private final ItemStack result;

    public SmeltingRecipe(Item ingredient, ItemStack result) {
        this.ingredient = ingredient;
        this.result = result;
    }

    public boolean matches(SingleRecipeInput input) { return input.item().is(ingredient); }

    public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
}
