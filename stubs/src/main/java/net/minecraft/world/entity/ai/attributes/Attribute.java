// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {}
