// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

public record AnvilMenu(Player player) {
	public ItemStack createResult(ItemStack left, ItemStack right) {
		AnvilUpdateEvent event = NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right, player));
		if (event.isCanceled()) return ItemStack.EMPTY;
		if (!event.getOutput().isEmpty()) return event.getOutput();
		ItemStack result = left.copy();
		// Keeps the higher level of each enchantment, with no cost or compatibility checks.
		right.getEnchantments().forEach((key, level) -> result.getEnchantments().merge(key, level, Math::max));
		return result;
	}
}
