/*
 * A record carrying one int from server to client, the remaining leave ticks, where 0 means the
 * timer was cleared. TYPE's id kickworld:timer_sync lets both sides match the packet. The codec
 * writes the value as a VarInt and rebuilds the record through its constructor.
 */
package ru.dalbera.kickworld;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record KickWorldTimerPayload(int remainingTicks) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<KickWorldTimerPayload> TYPE = new CustomPacketPayload.Type<>(
            Identifier.fromNamespaceAndPath(KickWorld.MOD_ID, "timer_sync"));

    public static final StreamCodec<RegistryFriendlyByteBuf, KickWorldTimerPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT,
            KickWorldTimerPayload::remainingTicks,
            KickWorldTimerPayload::new);

    @Override
    public Type<KickWorldTimerPayload> type() {
        return TYPE;
    }
}
