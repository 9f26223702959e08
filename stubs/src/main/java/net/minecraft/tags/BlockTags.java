// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

/**
 * Only the logs tag.
 */
public class BlockTags {
	public static final TagKey<Block> LOGS = TagKey.vanilla(Registries.BLOCK, "logs");
}
