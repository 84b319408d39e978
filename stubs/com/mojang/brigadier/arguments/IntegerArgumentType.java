// Brigadier stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum, int maximum) {
	public static IntegerArgumentType integer(int min, int max) {
		return new IntegerArgumentType(min, max);
	}

	public static int getInteger(CommandDispatcher.Context<?> context, String name) {
		return context.arguments().get(name);
	}

	public int parse(String word) throws CommandSyntaxException {
		// Brigadier words each failure apart; this stub uses one message for all.
		if (!word.matches("-?\\d{1,9}") || Integer.parseInt(word) < minimum || Integer.parseInt(word) > maximum) {
			throw new CommandSyntaxException("Expected a whole number from " + minimum + " to " + maximum + ", found " + word);
		}
		return Integer.parseInt(word);
	}
}
