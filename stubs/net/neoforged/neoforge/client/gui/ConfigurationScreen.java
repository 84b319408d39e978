// NeoForge stand-in.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public final class ConfigurationScreen extends Screen {
	private final ModContainer container;

	/**
	 * parent is ignored, and nothing is shown.
	 */
	public ConfigurationScreen(ModContainer container, Screen parent) {
		this.container = container;
	}

	@Override
	public String toString() {
		return "ConfigurationScreen for " + container.modId();
	}
}
