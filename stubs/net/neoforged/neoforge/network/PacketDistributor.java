// NeoForge stand-in: hands a payload to the client's handler in this process.
package net.neoforged.neoforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
	/** Types registered with playToClient, each with the client's handler; any other type fails. */
	public static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, Object>> PLAY_TO_CLIENT = new HashMap<>();

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		PLAY_TO_CLIENT.get(payload.type()).accept(payload, player);
	}
}
