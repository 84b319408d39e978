// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

public final class RenderGuiEvent {
	/**
	 * Lacks the partial-tick data NeoForge's carries.
	 */
	public static final class Post extends Event {
		private final GuiGraphics guiGraphics;

		public Post(GuiGraphics guiGraphics) {
			this.guiGraphics = guiGraphics;
		}

		public GuiGraphics getGuiGraphics() {
			return guiGraphics;
		}
	}
}
