// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class Item {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final int maxDamage;
	private final float attackDamage;

	/**
	 * Takes durability and damage directly, not the game's Properties.
	 */
	public Item(int maxDamage, float attackDamage) {
		this.maxDamage = maxDamage;
		this.attackDamage = attackDamage;
	}

	public static Item byBlock(Block block) {
		return BY_BLOCK.getOrDefault(block, Items.AIR);
	}

	public int getMaxDamage() { return maxDamage; }

	public float getAttackDamage() { return attackDamage; }
}
