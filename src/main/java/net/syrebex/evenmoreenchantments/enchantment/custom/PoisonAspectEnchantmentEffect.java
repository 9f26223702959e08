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

/**
 * The effect is stateless, so MapCodec.unit serializes it with no fields and decodes a fresh
 * instance.
 */
public record PoisonAspectEnchantmentEffect() implements EnchantmentEntityEffect {
    public static final MapCodec<PoisonAspectEnchantmentEffect> CODEC = MapCodec.unit(PoisonAspectEnchantmentEffect::new);

    @Override
    public void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin) {
        // Only living entities can hold mob effects, so other targets are ignored.
        if (entity instanceof LivingEntity livingEntity) {
            // Duration is 40 ticks per level and the amplifier is level minus one, so level 2
            // gives 80 ticks of Poison II. This constructor leaves particles and the icon visible.
            livingEntity.addEffect(new MobEffectInstance(MobEffects.POISON, 40 * enchantmentLevel, enchantmentLevel - 1));
        }
    }

    @Override
    public MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }
}
