// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

/**
 * description is a bare translation key string and effects a map from component id to list, where
 * Minecraft holds a Component and a DataComponentMap.
 */
public record Enchantment(String description, EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet, Map<String, List<Object>> effects) {
	public static Builder enchantment(EnchantmentDefinition definition) {
		return new Builder(definition);
	}

	public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel,
												   Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
		return new EnchantmentDefinition(supportedItems, primaryItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
	}

	public static Cost constantCost(int base) {
		return new Cost(base, 0);
	}

	public static Cost dynamicCost(int base, int perLevelAboveFirst) {
		return new Cost(base, perLevelAboveFirst);
	}

	public boolean matchingSlot(EquipmentSlot slot) {
		return definition.slots().stream().anyMatch(group -> group.test(slot));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> getEffects(DataComponentType<List<T>> type) {
		return (List<T>) effects.getOrDefault(type.id(), List.of());
	}

	public record Cost(int base, int perLevelAboveFirst) {}

	public record EnchantmentDefinition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel,
										Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {}

	public static class Builder {
		private final EnchantmentDefinition definition;
		private final Map<String, List<Object>> effects = new LinkedHashMap<>();
		/**
		 * Stays null unless exclusiveWith is called, where Minecraft's builder starts with an
		 * empty holder set.
		 */
		private HolderSet<Enchantment> exclusiveSet;

		public Builder(EnchantmentDefinition definition) {
			this.definition = definition;
		}

		public Builder exclusiveWith(HolderSet<Enchantment> set) {
			exclusiveSet = set;
			return this;
		}

		public <E> Builder withEffect(DataComponentType<List<TargetedConditionalEffect<E>>> type, EnchantmentTarget enchanted, EnchantmentTarget affected, E effect) {
			effects.computeIfAbsent(type.id(), key -> new ArrayList<>()).add(new TargetedConditionalEffect<>(enchanted, affected, effect));
			return this;
		}

		public <E> Builder withEffect(DataComponentType<List<ConditionalEffect<E>>> type, E effect) {
			effects.computeIfAbsent(type.id(), key -> new ArrayList<>()).add(new ConditionalEffect<>(effect));
			return this;
		}

		public Enchantment build(ResourceLocation id) {
			return new Enchantment("enchantment." + id.getNamespace() + "." + id.getPath(), definition, exclusiveSet, effects);
		}
	}
}
