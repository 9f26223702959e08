// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;

public class Minecraft {
	private static Minecraft instance;
	/**
	 * Never null here, unlike the game's field, which stays null until a world loads.
	 */
	public final ClientLevel level = new ClientLevel();
	public final ParticleEngine particleEngine = new ParticleEngine(level);

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() { return instance; }
}
