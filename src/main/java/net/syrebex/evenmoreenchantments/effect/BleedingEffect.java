/*
 * Mob effect that deals server-side bleed damage at irregular intervals.
 */
package net.syrebex.evenmoreenchantments.effect;

import java.util.Random;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.syrebex.evenmoreenchantments.datagen.ModDamageTypes;

public class BleedingEffect extends MobEffect {

    private static final Random RANDOM = new Random();

    protected BleedingEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        if (!livingEntity.level().isClientSide) {
            // Amplifier 0 deals 1.0 damage and amplifier 2 deals 2.0; invulnerableTime is reset
            // first so a recent hit does not swallow this one.
            float damage = 1.0f + (amplifier * 0.5f);
            livingEntity.invulnerableTime = 0;
            livingEntity.hurt(ModDamageTypes.create(livingEntity.level(), ModDamageTypes.BLEED), damage);
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // nextInt(20)+5 draws a new divisor from 5 to 24 every tick, so duration 60 fires on a
        // draw of 12 but not on a draw of 7.
        return duration % (RANDOM.nextInt(20)+5) == 0;
    }
}
