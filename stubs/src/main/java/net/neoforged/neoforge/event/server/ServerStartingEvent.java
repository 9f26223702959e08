// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
	/**
	 * Drops the server; there is no getServer.
	 */
	public ServerStartingEvent(MinecraftServer server) {}
}
