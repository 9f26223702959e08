package net.syrebex.evenmoreenchantments.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Freezes the entity in place. The effect itself does nothing each tick; ModEffects adds the
 * attribute modifiers that bring movement speed and jump strength to zero.
 */
public class IcedEffect extends MobEffect {

    protected IcedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
