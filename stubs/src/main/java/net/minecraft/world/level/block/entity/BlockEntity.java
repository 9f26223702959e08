// Stand-in for Minecraft 1.21.1: no block here has one.
package net.minecraft.world.level.block.entity;

public class BlockEntity {}
