/*
 * Generates enchantment tag data: one mod tag plus ten vanilla tags that decide where each mod
 * enchantment can turn up, how it is traded and how it is shown. Entries are appended to the
 * vanilla tags rather than replacing them.
 */
package net.syrebex.evenmoreenchantments.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EnchantmentTagsProvider;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantmentTags;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

import org.jetbrains.annotations.Nullable;

public class ModEnchantmentTagsProvider extends EnchantmentTagsProvider {
    public ModEnchantmentTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "evenmoreenchantments", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Vanilla Fire Aspect is added by its key, so this tag holds vanilla and mod enchantments
        // alike.
        tag(ModEnchantmentTags.EXCLUSIVE_SET_ASPECTS)
                .add(Enchantments.FIRE_ASPECT)
                .add(ModEnchantments.ICE_ASPECT)
                .add(ModEnchantments.POISON_ASPECT)
                .add(ModEnchantments.BLEEDING)
                .add(ModEnchantments.WITHER_ASPECT);
        // Only these six can be rolled at the enchanting table; the treasure group below is left
        // out.
        tag(EnchantmentTags.IN_ENCHANTING_TABLE)
                .add(ModEnchantments.POISON_ASPECT)
                .add(ModEnchantments.ICE_ASPECT)
                .add(ModEnchantments.WITHER_ASPECT)
                .add(ModEnchantments.BLEEDING)
                .add(ModEnchantments.FORESTER)
                .add(ModEnchantments.VISION);

        // Same six as the table list, keeping them in the non-treasure pool.
        tag(EnchantmentTags.NON_TREASURE)
                .add(ModEnchantments.POISON_ASPECT)
                .add(ModEnchantments.ICE_ASPECT)
                .add(ModEnchantments.WITHER_ASPECT)
                .add(ModEnchantments.BLEEDING)
                .add(ModEnchantments.FORESTER)
                .add(ModEnchantments.VISION);

        // Treasure entries stay off the enchanting table; Soul Bound appears only here and in
        // TOOLTIP_ORDER, so it is neither traded nor given to loot or mob gear.
        tag(EnchantmentTags.TREASURE)
                .add(ModEnchantments.LIFE_STEAL)
                .add(ModEnchantments.SOUL_BOUND)
                .add(ModEnchantments.AUTO_SMELT)
                .add(ModEnchantments.USELESSNESS)
                .add(ModEnchantments.HEAD_HUNTER)
                .add(ModEnchantments.CURSE_OF_BACKFIRE);

        // Both curses are also treasure, so they stay off the table while being marked as curses,
        // which the grindstone does not strip.
        tag(EnchantmentTags.CURSE)
                .add(ModEnchantments.CURSE_OF_BACKFIRE)
                .add(ModEnchantments.USELESSNESS);

        // Librarians can offer these nine, including the treasure enchantments Life Steal, Head
        // Hunter and Auto Smelt, but not the curses or Soul Bound.
        tag(EnchantmentTags.TRADEABLE)
                .add(ModEnchantments.POISON_ASPECT)
                .add(ModEnchantments.ICE_ASPECT)
                .add(ModEnchantments.BLEEDING)
                .add(ModEnchantments.WITHER_ASPECT)
                .add(ModEnchantments.FORESTER)
                .add(ModEnchantments.VISION)
                .add(ModEnchantments.LIFE_STEAL)
                .add(ModEnchantments.HEAD_HUNTER)
                .add(ModEnchantments.AUTO_SMELT);

        // Books with these two cost twice the usual emeralds in villager trades.
        tag(EnchantmentTags.DOUBLE_TRADE_PRICE)
                .add(ModEnchantments.HEAD_HUNTER)
                .add(ModEnchantments.LIFE_STEAL);

        // Every mod enchantment in this file except Soul Bound can appear on randomly enchanted
        // loot.
        tag(EnchantmentTags.ON_RANDOM_LOOT)
                .add(ModEnchantments.POISON_ASPECT)
                .add(ModEnchantments.WITHER_ASPECT)
                .add(ModEnchantments.ICE_ASPECT)
                .add(ModEnchantments.BLEEDING)
                .add(ModEnchantments.FORESTER)
                .add(ModEnchantments.VISION)
                .add(ModEnchantments.LIFE_STEAL)
                .add(ModEnchantments.HEAD_HUNTER)
                .add(ModEnchantments.AUTO_SMELT)
                .add(ModEnchantments.CURSE_OF_BACKFIRE)
                .add(ModEnchantments.USELESSNESS);

        // Mobs can spawn with gear carrying these five, including Curse of Backfire.
        tag(EnchantmentTags.ON_MOB_SPAWN_EQUIPMENT)
                .add(ModEnchantments.POISON_ASPECT)
                .add(ModEnchantments.BLEEDING)
                .add(ModEnchantments.ICE_ASPECT)
                .add(ModEnchantments.HEAD_HUNTER)
                .add(ModEnchantments.CURSE_OF_BACKFIRE);

        // Forester joins the mining-exclusive group, so it cannot share a tool with enchantments
        // that use this tag as their exclusive set, such as vanilla Fortune and Silk Touch.
        tag(EnchantmentTags.MINING_EXCLUSIVE)
                .add(ModEnchantments.FORESTER);

        // Tooltips list tagged enchantments in this tag's order, so the order of these add calls
        // decides where each mod enchantment appears.
        tag(EnchantmentTags.TOOLTIP_ORDER)
                .add(ModEnchantments.LIFE_STEAL)
                .add(ModEnchantments.BLEEDING)
                .add(ModEnchantments.POISON_ASPECT)
                .add(ModEnchantments.ICE_ASPECT)
                .add(ModEnchantments.WITHER_ASPECT)
                .add(ModEnchantments.FORESTER)
                .add(ModEnchantments.AUTO_SMELT)
                .add(ModEnchantments.VISION)
                .add(ModEnchantments.CURSE_OF_BACKFIRE)
                .add(ModEnchantments.USELESSNESS)
                .add(ModEnchantments.SOUL_BOUND)
                .add(ModEnchantments.HEAD_HUNTER);
    }
}
