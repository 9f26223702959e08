// Stand-in for Minecraft 1.21.1: a data-driven enchantment, its builder and its JSON form.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

public record Enchantment(String descriptionKey, EnchantmentDefinition definition, @Nullable HolderSet.Named<Enchantment> exclusiveSet,
                          Map<DataComponentType<?>, List<Object>> effects) {

    /** Written by data generation; read back only as the registry holds it. */
    public static final Codec<Enchantment> DIRECT_CODEC = Codec.of(Enchantment::toJson, data -> {
        throw new UnsupportedOperationException("enchantments are only written, by data generation");
    });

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
        return (List<T>) effects.getOrDefault(type, List.of());
    }

    private static Object toJson(Enchantment enchantment) {
        EnchantmentDefinition definition = enchantment.definition;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("description", Map.of("translate", enchantment.descriptionKey));
        if (enchantment.exclusiveSet != null) json.put("exclusive_set", tag(enchantment.exclusiveSet));
        json.put("supported_items", tag(definition.supportedItems));
        json.put("primary_items", tag(definition.primaryItems));
        json.put("weight", definition.weight);
        json.put("max_level", definition.maxLevel);
        json.put("min_cost", Map.of("base", definition.minCost.base, "per_level_above_first", definition.minCost.perLevelAboveFirst));
        json.put("max_cost", Map.of("base", definition.maxCost.base, "per_level_above_first", definition.maxCost.perLevelAboveFirst));
        json.put("anvil_cost", definition.anvilCost);
        json.put("slots", definition.slots.stream().map(EquipmentSlotGroup::getSerializedName).toList());
        Map<String, Object> effects = new LinkedHashMap<>();
        enchantment.effects.forEach((type, list) -> effects.put(type.id(), list.stream().map(entry -> {
            Map<String, Object> effect = new LinkedHashMap<>();
            if (entry instanceof TargetedConditionalEffect<?> targeted) {
                effect.put("enchanted", targeted.enchanted().name().toLowerCase());
                effect.put("affected", targeted.affected().name().toLowerCase());
                effect.put("effect", entityEffect((EnchantmentEntityEffect) targeted.effect()));
            } else {
                effect.put("effect", entityEffect((EnchantmentEntityEffect) ((ConditionalEffect<?>) entry).effect()));
            }
            return effect;
        }).toList()));
        json.put("effects", effects);
        return json;
    }

    private static String tag(HolderSet<?> set) {
        return "#" + ((HolderSet.Named<?>) set).key().location();
    }

    /** The effect as {"type": id, ...its fields}; its codec must be registered, as the game requires. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> entityEffect(EnchantmentEntityEffect effect) {
        ResourceLocation type = BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE.getKey(effect.codec());
        if (type == null) throw new IllegalStateException("Unregistered enchantment entity effect type: " + effect);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("type", type.toString());
        ((MapCodec<EnchantmentEntityEffect>) effect.codec()).encode(effect, json);
        return json;
    }

    public record Cost(int base, int perLevelAboveFirst) {}

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel,
                                        Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {}

    public static class Builder {
        private final EnchantmentDefinition definition;
        private final Map<DataComponentType<?>, List<Object>> effects = new LinkedHashMap<>();
        private HolderSet.Named<Enchantment> exclusiveSet;

        public Builder(EnchantmentDefinition definition) {
            this.definition = definition;
        }

        public Builder exclusiveWith(HolderSet<Enchantment> set) {
            exclusiveSet = (HolderSet.Named<Enchantment>) set;
            return this;
        }

        public <E> Builder withEffect(DataComponentType<List<TargetedConditionalEffect<E>>> type, EnchantmentTarget enchanted, EnchantmentTarget affected, E effect) {
            effects.computeIfAbsent(type, key -> new ArrayList<>()).add(new TargetedConditionalEffect<>(enchanted, affected, effect));
            return this;
        }

        public <E> Builder withEffect(DataComponentType<List<ConditionalEffect<E>>> type, E effect) {
            effects.computeIfAbsent(type, key -> new ArrayList<>()).add(new ConditionalEffect<>(effect));
            return this;
        }

        public Enchantment build(ResourceLocation id) {
            return new Enchantment("enchantment." + id.getNamespace() + "." + id.getPath(), definition, exclusiveSet, effects);
        }
    }
}
