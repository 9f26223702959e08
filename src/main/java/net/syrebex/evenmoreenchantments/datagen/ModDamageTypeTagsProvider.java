/*
 * Adds the mod's bleed damage type to three vanilla damage-type tags, which is how the game learns
 * to treat bleeding damage specially without custom damage-handling code.
 */
package net.syrebex.evenmoreenchantments.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.DamageTypeTagsProvider;
import net.minecraft.tags.DamageTypeTags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModDamageTypeTagsProvider extends DamageTypeTagsProvider {
    public ModDamageTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "evenmoreenchantments", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // BLEED is the key BleedingEffect hurts with; these tags stop the hit from pushing the
        // victim and let it ignore armor reduction.
        tag(DamageTypeTags.NO_KNOCKBACK).add(ModDamageTypes.BLEED);
        tag(DamageTypeTags.BYPASSES_ARMOR).add(ModDamageTypes.BLEED);
        tag(DamageTypeTags.NO_IMPACT).add(ModDamageTypes.BLEED);
    }
}
