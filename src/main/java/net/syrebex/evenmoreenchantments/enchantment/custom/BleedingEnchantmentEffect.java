/*
 * Applies the mod's bleeding effect to the struck entity, acting as the POST_ATTACK record that
 * ModEnchantments attaches to Bleeding. Targets that are not living are ignored.
 */
package net.syrebex.evenmoreenchantments.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;
import net.syrebex.evenmoreenchantments.effect.ModEffects;

public record BleedingEnchantmentEffect() implements EnchantmentEntityEffect {
    public static final MapCodec<BleedingEnchantmentEffect> CODEC = MapCodec.unit(BleedingEnchantmentEffect::new);

    @Override
    public void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin) {
        if (entity instanceof LivingEntity livingEntity) {
            // The duration is 40 ticks per level and the amplifier is level minus one, so level 2
            // gives 80 ticks at amplifier 1. Both flags are false, so the effect is not ambient
            // and its particles and icon are hidden.
            livingEntity.addEffect(new MobEffectInstance(ModEffects.BLEEDING_EFFECT, 20 * 2 * enchantmentLevel, enchantmentLevel - 1, false, false));
        }
    }

    @Override
    public MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }
}
