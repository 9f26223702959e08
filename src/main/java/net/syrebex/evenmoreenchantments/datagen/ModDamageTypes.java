package net.syrebex.evenmoreenchantments.datagen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

public class ModDamageTypes {
    public static final ResourceKey<DamageType> BLEED = ResourceKey.create(Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "bleed"));

    /**
     * The message id "bleed" gives the death message key death.attack.bleed.
     */
    public static void bootstrap(BootstrapContext<DamageType> context) {
        context.register(BLEED, new DamageType("bleed", 0.1f));
    }

    /**
     * Looks the type up in the level's damage type registry, which holds it once the data is loaded.
     */
    public static DamageSource create(Level level, ResourceKey<DamageType> key) {
        return new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key));
    }
}
