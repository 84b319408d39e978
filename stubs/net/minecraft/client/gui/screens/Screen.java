// Game stand-in.
package net.minecraft.client.gui.screens;

public class Screen {
}
