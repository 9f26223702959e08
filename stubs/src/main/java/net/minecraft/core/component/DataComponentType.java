// Stand-in for Minecraft 1.21.1: a component type, known by its id.
package net.minecraft.core.component;

public record DataComponentType<T>(String id) {}
