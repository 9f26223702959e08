// Stand-in for Minecraft 1.21.1: an effect with the entity whose item carries it and the one it affects.
package net.minecraft.world.item.enchantment;

public record TargetedConditionalEffect<T>(EnchantmentTarget enchanted, EnchantmentTarget affected, T effect) {}
