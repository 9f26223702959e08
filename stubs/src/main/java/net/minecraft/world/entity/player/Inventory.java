// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public int selected;
	private final ItemStack[] items = new ItemStack[41];
	private final Player player;

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public int getContainerSize() { return items.length; }

	public ItemStack getItem(int slot) { return items[slot]; }

	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

	public ItemStack getSelected() { return items[selected]; }

	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < 36; slot++) {
			// Only fills empty slots and never merges into a matching stack, unlike the real add.
			if (items[slot].isEmpty()) {
				items[slot] = stack;
				return true;
			}
		}
		return false;
	}

	public void dropAll() {
		for (int slot = 0; slot < items.length; slot++) {
			if (!items[slot].isEmpty()) player.drop(items[slot]);
			items[slot] = ItemStack.EMPTY;
		}
	}
}
