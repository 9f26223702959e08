// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Lacks the name, cost and material cost that NeoForge's event carries.
 */
public class AnvilUpdateEvent extends Event implements ICancellableEvent {
	private final ItemStack left, right;
	private final Player player;
	private ItemStack output = ItemStack.EMPTY;

	public AnvilUpdateEvent(ItemStack left, ItemStack right, Player player) {
		this.left = left;
		this.right = right;
		this.player = player;
	}

	public ItemStack getLeft() { return left; }

	public ItemStack getRight() { return right; }

	public Player getPlayer() { return player; }

	public ItemStack getOutput() { return output; }

	public void setOutput(ItemStack output) { this.output = output; }
}
