// Game stand-in: it writes down what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Records each call as text in drawn instead of rendering, unlike the game.
 */
public final class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void fill(int x1, int y1, int x2, int y2, int color) {
		drawn.add(String.format("fill %d,%d to %d,%d colour %08X", x1, y1, x2, y2, color));
	}

	public void drawString(Minecraft.Font font, Component text, int x, int y, int color, boolean dropShadow) {
		drawn.add(String.format("text \"%s\" at %d,%d colour %08X%s", text.getString(), x, y, color, dropShadow ? " shadow" : ""));
	}
}
