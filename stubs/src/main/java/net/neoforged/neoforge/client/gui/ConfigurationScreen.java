// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
	private final ModContainer mod;

	/**
	 * The parent screen is ignored.
	 */
	public ConfigurationScreen(ModContainer mod, Screen parent) {
		this.mod = mod;
	}

	public ModContainer getMod() { return mod; }
}
