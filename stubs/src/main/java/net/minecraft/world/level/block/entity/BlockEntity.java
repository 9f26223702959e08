// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.entity;

public class BlockEntity {}
