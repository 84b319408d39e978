// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public final class ClientPlayerNetworkEvent {
	/**
	 * Carries nothing; NeoForge's event holds the player and connection.
	 */
	public static final class LoggingOut extends Event {
	}
}
