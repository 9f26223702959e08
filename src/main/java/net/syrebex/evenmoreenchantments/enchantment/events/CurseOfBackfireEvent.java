/*
 * Hits an attacker that has the backfire curse with magic damage equal to 10% per curse level of
 * the damage it just dealt. It runs after damage is applied, so it uses the final amount.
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
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

@EventBusSubscriber(modid = "evenmoreenchantments")
public class CurseOfBackfireEvent {

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        if (event.getSource().getEntity() instanceof LivingEntity attacker) {
            if (attacker.level().isClientSide())
                return;

            Holder<Enchantment> enchantment = attacker.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ModEnchantments.CURSE_OF_BACKFIRE);
            int level = EnchantmentHelper.getEnchantmentLevel(enchantment, attacker);

            if (level > 0) {
                float dealtDamage = event.getNewDamage();
                // Example: at level 2 with 8 damage dealt, percentage is 0.2, so the attacker
                // takes 1.6.
                float percentage = 0.1f * level;

                float backfireDamage = dealtDamage * percentage;

                if (backfireDamage > 0) {
                    // Resetting invulnerability frames stops the attacker's recent hurt cooldown
                    // from swallowing the backfire. The magic source has no entity, so this hit
                    // does not set off the handler again.
                    attacker.invulnerableTime = 0;
                    attacker.hurt(attacker.damageSources().magic(), backfireDamage);
                }
            }
        }
    }
}
