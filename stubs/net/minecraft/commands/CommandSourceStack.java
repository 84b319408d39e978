// Game stand-in; the console has no entity.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public record CommandSourceStack(Player entity, Consumer<Component> feedback) {
	public Player getEntity() {
		return entity;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player) {
			return player;
		}
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	/**
	 * broadcastToAdmins is ignored here; the game may also relay the message to operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		feedback.accept(message.get());
	}
}
