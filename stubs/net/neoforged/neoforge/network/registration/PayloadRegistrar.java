// NeoForge stand-in.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;

public final class PayloadRegistrar {
	/**
	 * The codec is ignored, and payloads are never encoded.
	 */
	public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<?, T> codec) {
		PacketDistributor.PLAY_TO_CLIENT.putIfAbsent(type, (payload, context) -> {
		});
	}
}
