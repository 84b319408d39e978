// Game stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public final class Commands {
	public static CommandDispatcher.Node<CommandSourceStack> literal(String name) {
		return new CommandDispatcher.Node<>(name, null);
	}

	/**
	 * Integer types only, unlike the game's any-type argument.
	 */
	public static CommandDispatcher.Node<CommandSourceStack> argument(String name, IntegerArgumentType type) {
		return new CommandDispatcher.Node<>(name, type);
	}
}
