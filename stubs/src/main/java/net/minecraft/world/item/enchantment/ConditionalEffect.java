// Stand-in for Minecraft 1.21.1: an effect, here with no conditions.
package net.minecraft.world.item.enchantment;

public record ConditionalEffect<T>(T effect) {}
