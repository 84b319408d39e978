/*
 * Drives the mod through a scripted session and prints a plain-text trace of it. It builds a mod
 * bus and a game bus, passes the mod bus and container to KickWorld and KickWorldClient, and
 * registers the two event classes on the game bus. It then posts the payload, command and login
 * events, and turns each input line into command, tick, unload or config actions. After every line
 * it renders the HUD into a recording GuiGraphics and prints what was drawn. The session ends
 * after the first disconnect, on logout, or when the lines run out.
 */
package ru.dalbera.kickworld;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Does the host's part: loads the mod, logs a player in, runs lines and prints what the HUD drew after each. */
public final class KickWorldExample {
	private KickWorldExample() {
	}

	public static void main(final String[] args) {
		// Reads input lines from standard input and uses the folder config under the working
		// directory as the config directory.
		play(Path.of("config"), new BufferedReader(new InputStreamReader(System.in)).lines().iterator(), System.out);
	}

	/** Runs "/command", "console /command", "tick N", "unload" (the world), "config" and "logout". */
	static void play(final Path configDir, final Iterator<String> lines, final PrintStream out) {
		// Payload registration goes to the mod bus; commands, player, tick, render and logout
		// events go to the game bus.
		final IEventBus modBus = BusBuilder.builder().build();
		final IEventBus gameBus = BusBuilder.builder().build();
		// The map becomes the container's extension points, where the config line later finds the
		// screen factory.
		final ModContainer container = new ModContainer(KickWorld.MOD_ID, configDir, new HashMap<>());
		new KickWorld(modBus, container);
		new KickWorldClient(modBus, container);
		gameBus.register(KickWorldEvents.class);
		gameBus.register(KickWorldClient.Events.class);
		// Must come before the client event: in the stubs the client handler is stored with
		// Map.replace, which only takes effect for a type the common registration already added
		// with putIfAbsent.
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterClientPayloadHandlersEvent());
		final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		// Commands are registered once, into the dispatcher the loop uses for every line.
		gameBus.post(new RegisterCommandsEvent(dispatcher));
		final ServerPlayer player = new ServerPlayer(UUID.randomUUID());
		// Minecraft is a process-wide singleton, so level and player are set afresh on every call
		// to play.
		final Minecraft minecraft = Minecraft.getInstance();
		// Any non-null value means a world is loaded; unload sets it back to null, and the tests
		// expect the HUD countdown to hold still then.
		minecraft.level = "world";
		minecraft.player = player;
		// Login happens before the first HUD draw, so the first printed line already shows the
		// timer.
		gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
		// A new GuiGraphics for each draw, so the list holds only this frame's calls; an empty
		// frame prints hud: [].
		final Runnable drawHud = () -> {
			final GuiGraphics graphics = new GuiGraphics();
			gameBus.post(new RenderGuiEvent.Post(graphics));
			out.println("hud: " + graphics.drawn);
		};
		// The first pass uses an empty line: it runs nothing and only draws the HUD after login.
		// With no input lines at all, the output is exactly that one hud line.
		for (String line = ""; ; line = lines.next()) {
			if (line.contains("/")) {
				try {
					// The command is the text after the first slash. A line starting with a slash
					// runs as the player; text before the slash, as in console /kw leave, runs
					// with no entity.
					dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(line.startsWith("/") ? player : null,
							feedback -> out.println(feedback.getString())));
				} catch (final CommandSyntaxException e) {
					// A bad argument or a command hidden from the source prints its message, and
					// the session goes on.
					out.println(e.getMessage());
				}
			}
			// tick N posts N rounds of a player tick followed by a client tick, stopping early
			// once a reason is set; any other line gives zero rounds, so tick 1000 ends on the
			// tick that disconnects.
			for (int i = line.startsWith("tick ") ? Integer.parseInt(line.substring(5)) : 0; i > 0 && player.connection.disconnectReason == null; i--) {
				gameBus.post(new PlayerTickEvent.Post(player));
				gameBus.post(new ClientTickEvent.Post());
			}
			// Only the level is dropped; the player stays logged in.
			if (line.equals("unload")) {
				minecraft.level = null;
			} else if (line.equals("config")) {
				// Asks the factory the mod put in the extension points for its screen, with no
				// parent screen, and prints the screen's text.
				out.println("opened " + ((IConfigScreenFactory) container.extensionPoints().get(IConfigScreenFactory.class)).createScreen(container, null));
			}
			// Drawn after every line, including failed commands, so each input line yields one hud
			// line.
			drawHud.run();
			// Printed after that pass's HUD, which is why the tests expect a hud line before each
			// disconnected line.
			if (player.connection.disconnectReason != null) {
				out.println("disconnected: " + player.connection.disconnectReason.getString());
			}
			// Logout posts the server event, then the client event, then draws once more; the
			// tests expect that last frame to be empty.
			if (player.connection.disconnectReason != null || line.equals("logout")) {
				gameBus.post(new PlayerEvent.PlayerLoggedOutEvent(player));
				gameBus.post(new ClientPlayerNetworkEvent.LoggingOut());
				drawHud.run();
				return;
			}
			// Checked at the bottom so the first empty pass runs even when there are no lines.
			if (!lines.hasNext()) {
				return;
			}
		}
	}
}
