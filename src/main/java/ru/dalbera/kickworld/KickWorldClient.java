/*
 * Client half of the leave timer: it takes tick counts from the server, counts them down once per
 * client tick, and draws the remaining seconds centered near the bottom of the screen. The payload
 * handler, the tick handler and the renderer share the single static remainingTicks. Only positive
 * values count or draw, so -1 and 0 both mean no timer. The server sends 0 when it clears a timer,
 * and logging out resets the timer locally so a countdown is not carried into the next world.
 */
package ru.dalbera.kickworld;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;

@Mod(value = KickWorld.MOD_ID, dist = Dist.CLIENT)
public final class KickWorldClient {
    /**
     * Ticks at 20 per second; -1 means nothing received yet.
     */
    private static int remainingTicks = -1;

    public KickWorldClient(final IEventBus modEventBus, final ModContainer container) {
        modEventBus.addListener(KickWorldClient::registerClientPayloadHandlers);
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    static void setRemainingTicks(final int ticks) {
        remainingTicks = ticks;
    }

    static void clearTimer() {
        remainingTicks = -1;
    }

    private static void registerClientPayloadHandlers(final RegisterClientPayloadHandlersEvent event) {
        // The server's value overwrites any running local countdown, so a restart or clear on the
        // server shows up at once.
        event.register(KickWorldTimerPayload.TYPE,
                (payload, context) -> setRemainingTicks(payload.remainingTicks()));
    }

    @EventBusSubscriber(modid = KickWorld.MOD_ID, value = Dist.CLIENT)
    public static final class Events {
        private Events() {
        }

        @SubscribeEvent
        static void onLoggingOut(final ClientPlayerNetworkEvent.LoggingOut event) {
            clearTimer();
        }

        @SubscribeEvent
        static void onClientTick(final ClientTickEvent.Post event) {
            final Minecraft minecraft = Minecraft.getInstance();
            // While no world or player is loaded the countdown is frozen rather than drained.
            if (minecraft.level == null || minecraft.player == null) {
                return;
            }

            if (remainingTicks > 0) {
                // Сервер присылает таймер только при запуске и сбросе, дальше отсчет идет локально.
                remainingTicks--;
            }
        }

        @SubscribeEvent
        static void onRenderGui(final RenderGuiEvent.Post event) {
            if (remainingTicks <= 0) {
                return;
            }

            final Minecraft minecraft = Minecraft.getInstance();
            if (minecraft.player == null) {
                return;
            }

            // Example: 30 ticks gives 1.5 and shows "1.5"; Locale.ROOT keeps the decimal separator
            // a dot whatever the client language.
            final float secondsLeft = Math.max(remainingTicks, 1) / 20.0F;
            final Component timerText = Component.translatable("kickworld.timer", String.format(Locale.ROOT, "%.1f", secondsLeft));
            final int width = minecraft.font.width(timerText);
            // Centers the text horizontally in GUI-scaled coordinates; y sits 52 scaled pixels
            // above the bottom edge.
            final int x = (minecraft.getWindow().getGuiScaledWidth() - width) / 2;
            final int y = minecraft.getWindow().getGuiScaledHeight() - 52;

            // Box pads 4 px on each side, 2 px above and to 10 px below the text origin;
            // Integer.MIN_VALUE is ARGB 0x80000000, half-transparent black.
            event.getGuiGraphics().fill(x - 4, y - 2, x + width + 4, y + 10, Integer.MIN_VALUE);
            // Opaque white text drawn with a drop shadow over the box.
            event.getGuiGraphics().drawString(minecraft.font, timerText, x, y, 0xFFFFFFFF, true);
        }
    }
}
