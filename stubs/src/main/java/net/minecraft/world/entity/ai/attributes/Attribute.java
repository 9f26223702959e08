// Stand-in for Minecraft 1.21.1: an attribute with its default value; none goes below 0.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {}
