// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.enchantment;

public record TargetedConditionalEffect<T>(EnchantmentTarget enchanted, EnchantmentTarget affected, T effect) {}
