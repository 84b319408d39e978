// Game stand-in.
package net.minecraft.client;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public Object level;
	public Player player;
	/**
	 * Fixed at 6 per character, unlike the game's per-glyph widths.
	 */
	public final Font font = text -> 6 * text.getString().length();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public Window getWindow() {
		return new Window();
	}

	public interface Font {
		int width(Component text);
	}

	public static final class Window {
		public int getGuiScaledWidth() {
			return 427;
		}

		public int getGuiScaledHeight() {
			return 240;
		}
	}
}
