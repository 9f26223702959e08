/*
 * Heals an attacker whose equipment has life steal by a share of the damage it dealt, scaled by
 * level. Three config values control it: a heal percentage per level, a trigger chance, and a
 * switch that turns the effect on or off.
 */
package net.syrebex.evenmoreenchantments.enchantment.events;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.syrebex.evenmoreenchantments.ModConfigsSpec;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

@EventBusSubscriber(modid = "evenmoreenchantments")
public class LifeStealEvent {

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        if (event.getSource().getEntity() instanceof LivingEntity attacker) {
            if (attacker.level().isClientSide())
                return;

            Holder<Enchantment> enchantment =
                    attacker.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ModEnchantments.LIFE_STEAL);
            int level = EnchantmentHelper.getEnchantmentLevel(enchantment, attacker);

            if (level > 0) {
                float dealtDamage = event.getNewDamage();
                // Example: with a config of 10 and level 3, percentage is 0.3, so 20 damage dealt
                // heals 6.
                float percentage = ModConfigsSpec.LIFESTEAL_HEAL_PERCENTAGE.get() / 100.0f * level;

                float heal = dealtDamage * percentage;

                // The trigger chance is a config percentage that is rolled on each hit.
                if (Math.random() < ModConfigsSpec.LIFESTEAL_RATE.get() / 100.0) {
                    // An attacker already at full health gets nothing.
                    if (attacker.getHealth() == attacker.getMaxHealth())
                        return;

                    // The switch is checked only after the roll, so turning it off removes the
                    // heal but leaves the roll in place.
                    if (ModConfigsSpec.ACTIVATE_LIFESTEAL.get()) {
                        attacker.heal(heal);
                    }
                }
            }
        }
    }
}
