// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);

	public static final Codec<ItemStack> CODEC = Codec.of(stack -> {
		Map<String, Object> enchantments = new HashMap<>();
		stack.enchantments.forEach((key, level) -> enchantments.put(key.location().toString(), level));
		return Map.of("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(), "count", stack.count, "damage", stack.damage, "enchantments", enchantments);
	}, data -> {
		Map<?, ?> json = (Map<?, ?>) data;
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((String) json.get("id"))), (Integer) json.get("count"));
		stack.damage = (Integer) json.get("damage");
		((Map<?, ?>) json.get("enchantments")).forEach((id, level) ->
				stack.enchantments.put(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse((String) id)), (Integer) level));
		return stack;
	});

	private final Item item;
	private final Map<ResourceKey<Enchantment>, Integer> enchantments = new HashMap<>();
	private int count;
	private int damage;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

	public Item getItem() { return isEmpty() ? Items.AIR : item; }

	public boolean is(Item other) { return getItem() == other; }

	public int getCount() { return isEmpty() ? 0 : count; }

	public void setCount(int count) { this.count = count; }

	public void grow(int amount) { count += amount; }

	public int getDamageValue() { return damage; }

	public int getMaxDamage() { return getItem().getMaxDamage(); }

	public void enchant(Holder<Enchantment> enchantment, int level) {
		enchantments.put(enchantment.unwrapKey().orElseThrow(), level);
	}

	public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
		return enchantment.unwrapKey().map(enchantments::get).orElse(0);
	}

	/**
	 * Returns the live map, so callers change this stack's enchantments directly, unlike the real
	 * immutable component.
	 */
	public Map<ResourceKey<Enchantment>, Integer> getEnchantments() { return enchantments; }

	public void hurtAndBreak(int amount, ServerLevel level, @Nullable ServerPlayer player, Consumer<Item> onBreak) {
		// Creative players still wear the item down and Unbreaking is not applied here, unlike the
		// real method.
		if (getMaxDamage() <= 0 || isEmpty()) return;
		damage += amount;
		if (damage >= getMaxDamage()) {
			Item broken = getItem();
			count--;
			damage = 0;
			onBreak.accept(broken);
		}
	}

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.enchantments.putAll(enchantments);
		return copy;
	}
}
