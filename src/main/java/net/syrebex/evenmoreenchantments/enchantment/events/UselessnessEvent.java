/*
 * Blocks every anvil result when either input item has the uselessness curse, so a cursed item
 * cannot be repaired, renamed or combined.
 */
package net.syrebex.evenmoreenchantments.enchantment.events;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

@EventBusSubscriber(modid = "evenmoreenchantments")
public class UselessnessEvent {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        // The check runs only when the event carries a server-side player.
        if (event.getPlayer() instanceof ServerPlayer serverPlayer) {
            ItemStack left = event.getLeft();
            ItemStack right = event.getRight();

            // With an empty input slot there is nothing to combine, so the anvil is left alone.
            if (left.isEmpty() || right.isEmpty()) return;

            Holder.Reference<Enchantment> curse = serverPlayer.level().registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ModEnchantments.USELESSNESS);

            if (left.getEnchantmentLevel(curse) > 0 || right.getEnchantmentLevel(curse) > 0) {
                event.setOutput(ItemStack.EMPTY);
                // Clearing the output and cancelling the event together make sure the anvil offers
                // no result at all.
                event.setCanceled(true);
            }
        }
    }
}
