/*
 * Gives night vision to the entity wearing the enchanted helmet, acting as the TICK record in
 * ModEnchantments, so the effect is renewed repeatedly while it is worn.
 */
package net.syrebex.evenmoreenchantments.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

public record VisionEnchantmentEffect() implements EnchantmentEntityEffect {
    public static final MapCodec<VisionEnchantmentEffect> CODEC = MapCodec.unit(VisionEnchantmentEffect::new);

    @Override
    public void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin) {
        if (entity instanceof LivingEntity livingEntity) {
            // The enchantment level is ignored, so the result is always 300 ticks at amplifier 0.
            // The three false flags keep the effect non-ambient, with no particles and no icon.
            livingEntity.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 300, 0, false, false, false));
        }
    }

    @Override
    public MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }
}
