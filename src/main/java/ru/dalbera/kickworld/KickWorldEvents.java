/*
 * Server-side leave timer. Each player's remaining ticks live in a map keyed by UUID and drop by
 * one per player tick, and the player is disconnected when the count runs out. A timer starts on
 * login when AutoKick is on, or through /kw leave timer with an optional seconds argument; /kw
 * leave disconnects at once. Every set or clear also sends the tick count, or 0 on clear, to that
 * player's client, which then counts down by itself.
 */
package ru.dalbera.kickworld;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = KickWorld.MOD_ID)
public final class KickWorldEvents {
    // Защита от переполнения при умножении секунд на 20 ticks.
    private static final int MAX_TIMER_SECONDS = Integer.MAX_VALUE / 20;
    /**
     * No entry means no timer. A present value is always at least 1, because timers start at 20 or
     * more ticks and a value is only decremented while above 1.
     */
    private static final Map<UUID, Integer> LEAVE_TIMERS = new ConcurrentHashMap<>();
    private static final Component AUTO_LEAVE_REASON = Component.translatable("kickworld.disconnect.auto");
    private static final Component MANUAL_LEAVE_REASON = Component.translatable("kickworld.disconnect.manual");

    private KickWorldEvents() {
    }

    @SubscribeEvent
    static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (KickWorldConfig.autoKick()) {
                setTimer(player, KickWorldConfig.leaveDelaySeconds());
            } else {
                // With AutoKick off, any stale entry for this UUID is dropped and the client is
                // told 0.
                clearTimer(player);
            }
        }
    }

    @SubscribeEvent
    static void onPlayerLoggedOut(final PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            clearTimer(player);
        } else {
            // Without a ServerPlayer no packet can be sent, so only the map entry is removed.
            LEAVE_TIMERS.remove(event.getEntity().getUUID());
        }
    }

    @SubscribeEvent
    static void onPlayerTick(final PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        final Integer remainingTicks = LEAVE_TIMERS.get(player.getUUID());
        if (remainingTicks == null) {
            return;
        }

        // Example: 3 seconds stores 60. Ticks 1 to 59 store 59 down to 1, and tick 60 sees 1 and
        // disconnects, exactly 60 player ticks after the timer was set.
        if (remainingTicks <= 1) {
            // Clearing first removes the entry so no later tick or logout acts on it again, and it
            // sends 0 while the connection is still open.
            clearTimer(player);
            player.connection.disconnect(AUTO_LEAVE_REASON);
            return;
        }

        LEAVE_TIMERS.put(player.getUUID(), remainingTicks - 1);
    }

    @SubscribeEvent
    static void onRegisterCommands(final RegisterCommandsEvent event) {
        // Only sources whose entity is a player may use /kw. "leave" kicks at once, "leave timer"
        // uses the configured delay, and "leave timer <seconds>" accepts 1..MAX_TIMER_SECONDS.
        event.getDispatcher().register(Commands.literal("kw")
                .requires(source -> source.getEntity() instanceof ServerPlayer)
                .then(Commands.literal("leave")
                        .executes(context -> {
                            final ServerPlayer player = context.getSource().getPlayerOrException();
                            clearTimer(player);
                            player.connection.disconnect(MANUAL_LEAVE_REASON);
                            return 1;
                        })
                        .then(Commands.literal("timer")
                                .executes(context -> startTimerFromConfig(context.getSource()))
                                .then(Commands.argument("seconds", IntegerArgumentType.integer(1, MAX_TIMER_SECONDS))
                                        .executes(context -> startTimer(context.getSource(), IntegerArgumentType.getInteger(context, "seconds")))))));
    }

    private static int startTimerFromConfig(final CommandSourceStack source) throws CommandSyntaxException {
        return startTimer(source, KickWorldConfig.leaveDelaySeconds());
    }

    /**
     * put overwrites the entry, so a new timer replaces any running one and resends the full count
     * to the client. Returns 1 as the command's success result.
     */
    private static int startTimer(final CommandSourceStack source, final int seconds) throws CommandSyntaxException {
        final ServerPlayer player = source.getPlayerOrException();
        setTimer(player, seconds);
        source.sendSuccess(() -> Component.translatable("kickworld.command.timer.started", seconds), false);
        return 1;
    }

    private static void setTimer(final ServerPlayer player, final int seconds) {
        // Example: 3 seconds becomes 60 ticks, and both the map and the client start from that
        // same value.
        final int ticks = seconds * 20;
        LEAVE_TIMERS.put(player.getUUID(), ticks);
        PacketDistributor.sendToPlayer(player, new KickWorldTimerPayload(ticks));
    }

    private static void clearTimer(final ServerPlayer player) {
        LEAVE_TIMERS.remove(player.getUUID());
        // The client counts and draws only positive values, so 0 hides its countdown.
        PacketDistributor.sendToPlayer(player, new KickWorldTimerPayload(0));
    }
}
