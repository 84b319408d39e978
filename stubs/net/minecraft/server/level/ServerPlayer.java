// Game stand-in.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final Connection connection = new Connection();

	public ServerPlayer(UUID uuid) {
		super(uuid);
	}

	public static final class Connection {
		public Component disconnectReason;

		/**
		 * Only records the reason; nothing is closed or sent.
		 */
		public void disconnect(Component reason) {
			disconnectReason = reason;
		}
	}
}
