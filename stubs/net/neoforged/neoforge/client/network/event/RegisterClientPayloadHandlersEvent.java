// NeoForge stand-in.
package net.neoforged.neoforge.client.network.event;

import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.PacketDistributor;

public final class RegisterClientPayloadHandlersEvent extends Event {
	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, BiConsumer<T, Object> handler) {
		// replace only updates a type already in PLAY_TO_CLIENT; any other type stays
		// unregistered.
		PacketDistributor.PLAY_TO_CLIENT.replace(type, (BiConsumer<CustomPacketPayload, Object>) handler);
	}
}
