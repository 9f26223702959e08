/*
 * Removes a running night vision effect when a player's helmet change changes the vision
 * enchantment level. This applies on the server only, and only to effects with little time left,
 * so long effects such as potions are kept.
 */
package net.syrebex.evenmoreenchantments.enchantment.events;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

@EventBusSubscriber(modid = "evenmoreenchantments")
public class VisionEvent {

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // Only head-slot changes by players on the server are handled.
        if (event.getSlot() != EquipmentSlot.HEAD) return;
        if (!(event.getEntity() instanceof Player player)) return;

        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        ItemStack fromItem = event.getFrom();
        ItemStack toItem = event.getTo();

        Holder.Reference<Enchantment> enchantment = serverLevel.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(ModEnchantments.VISION);

        int prevLevel = fromItem.getEnchantmentLevel(enchantment);
        // An unenchanted or empty item reads as level 0.
        int newLevel = toItem.getEnchantmentLevel(enchantment);

        MobEffectInstance effect = player.getEffect(MobEffects.NIGHT_VISION);
        // If the player has no night vision, there is nothing to remove.
        if (effect == null)
            return;

        // Only remove short night vision effects when the enchantment level changes
        if (prevLevel != newLevel && effect.endsWithin(320)) {
            player.removeEffect(MobEffects.NIGHT_VISION);
        }
    }
}
