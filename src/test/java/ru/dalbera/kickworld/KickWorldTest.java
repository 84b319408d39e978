/*
 * Runs KickWorldExample.play with a temporary common.toml and a list of input lines, and compares
 * the whole printed trace with text built from hud and NO_HUD. Each expected string starts with
 * the HUD drawn after login, then adds one hud line per input line, with command feedback and
 * disconnect lines in the order play prints them.
 */
package ru.dalbera.kickworld;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KickWorldTest {
	/**
	 * What a frame prints when the mod draws nothing.
	 */
	private static final String NO_HUD = "hud: []\n";

	/**
	 * A new directory per test, so each run reads only the config it writes.
	 */
	@TempDir
	Path configDir;

	/** What the example prints for this common.toml and these lines. */
	private String play(final String config, final String... lines) throws IOException {
		Files.createDirectories(configDir.resolve("kickworld"));
		// Written before play starts, because the container reads the file when the mod registers
		// its config.
		Files.writeString(configDir.resolve("kickworld/common.toml"), config);
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Autoflush, so everything printed is in the buffer when play returns.
		KickWorldExample.play(configDir, List.of(lines).iterator(), new PrintStream(output, true));
		return output.toString();
	}

	/** A timer's HUD: centred, 52 above the bottom, over a backdrop. */
	private static String hud(final String seconds) {
		final String text = "Leaving in " + seconds + " s";
		// The stub font is 6 per character and the window is 427 by 240. "Leaving in 3.0 s" has 16
		// characters, width 96, so x = (427 - 96) / 2 = 165 and the backdrop runs from 161 to 265,
		// 4 wider on each side.
		final int x = (427 - 6 * text.length()) / 2;
		return String.format("hud: [fill %d,186 to %d,198 colour 80000000, text \"%s\" at %d,188 colour FFFFFFFF shadow]%n",
				x - 4, x + 6 * text.length() + 4, text, x);
	}

	@Test
	void loginTimerDisconnectsOnItsLastTick() throws IOException {
		// Default 3 s: after 59 ticks the HUD still shows 0.1, and the 60th tick disconnects,
		// leaving an empty HUD before and after logout.
		assertEquals(hud("3.0") + hud("0.1") + NO_HUD + "disconnected: Leave timer ran out\n" + NO_HUD, play("", "tick 59", "tick 1"));
	}

	@Test
	void configSetsLoginTimerWithinRange() throws IOException {
		// With AutoKick false no timer is drawn, and 1000 ticks do not disconnect.
		assertEquals(NO_HUD + NO_HUD, play("AutoKick = false", "tick 1000"));
		assertEquals(hud("10.0"), play("leaveDelaySeconds = 10"));
		// 0 is outside the accepted range, so the 3 s default is used.
		assertEquals(hud("3.0"), play("leaveDelaySeconds = 0"));
	}

	@Test
	void leaveDisconnectsAtOnce() throws IOException {
		// /kw leave disconnects within the same pass, without any tick.
		assertEquals(hud("3.0") + NO_HUD + "disconnected: You left\n" + NO_HUD, play("", "/kw leave"));
	}

	@Test
	void leaveTimerRestartsAndRefusesBadSeconds() throws IOException {
		// Without a number the timer restarts at the configured 7 s; 5 restarts it at 5; 0 and x
		// are refused and leave it at 5; 99 ticks leave 0.1 and the 100th disconnects.
		assertEquals(hud("7.0") + "Leave timer: 7 s\n" + hud("7.0") + "Leave timer: 5 s\n" + hud("5.0")
				+ "Expected a whole number from 1 to 107374182, found 0\n" + hud("5.0") + "Expected a whole number from 1 to 107374182, found x\n"
				+ hud("5.0") + hud("0.1") + NO_HUD + "disconnected: Leave timer ran out\n" + NO_HUD,
				play("leaveDelaySeconds = 7", "/kw leave timer", "/kw leave timer 5", "/kw leave timer 0", "/kw leave timer x", "tick 99", "tick 1"));
	}

	@Test
	void consoleHasNoKwCommand() throws IOException {
		// The console source has no entity, so it gets the unknown-command message and the timer
		// keeps running.
		assertEquals(hud("3.0") + "Unknown or incomplete command: kw leave\n" + hud("3.0"), play("", "console /kw leave"));
	}

	@Test
	void clientCountdownPausesWithoutWorldAndStopsOnLogout() throws IOException {
		// While the level is unloaded, 20 ticks leave the timer at 3.0; logout clears the HUD.
		assertEquals(hud("3.0") + hud("3.0") + hud("3.0") + hud("3.0") + NO_HUD, play("", "unload", "tick 20", "logout"));
	}

	@Test
	void configOpensConfigurationScreen() throws IOException {
		// The printed text is the stub screen's toString.
		assertEquals(hud("3.0") + "opened ConfigurationScreen for kickworld\n" + hud("3.0"), play("", "config"));
	}
}
