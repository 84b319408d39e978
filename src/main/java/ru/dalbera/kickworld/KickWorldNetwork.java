/*
 * Registers the timer payload as server-to-client with its stream codec. KickWorld adds this as a
 * listener on the mod event bus.
 */
package ru.dalbera.kickworld;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class KickWorldNetwork {
    /**
     * Client and server must register the same version string for this payload channel to be
     * accepted.
     */
    private static final String NETWORK_VERSION = "1";

    private KickWorldNetwork() {
    }

    public static void registerPayloadHandlers(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar(NETWORK_VERSION);
        registrar.playToClient(KickWorldTimerPayload.TYPE, KickWorldTimerPayload.STREAM_CODEC);
    }
}
