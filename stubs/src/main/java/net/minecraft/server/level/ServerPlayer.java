// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import com.mojang.serialization.Codec;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/**
 * Ignores keepEverything and copies only copyOnDeath attachments, unlike the real method.
 */
public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	public ServerLevel serverLevel() { return (ServerLevel) level(); }

	public void setGameMode(GameType gameType) { super.gameMode = gameType; }

	@SuppressWarnings("unchecked")
	public void restoreFrom(ServerPlayer old, boolean keepEverything) {
		old.attachments.forEach((type, value) -> {
			if (type.copyOnDeath) {
				Codec<Object> codec = (Codec<Object>) type.codec;
				attachments.put(type, codec.decode(codec.encode(value)));
			}
		});
	}
}
