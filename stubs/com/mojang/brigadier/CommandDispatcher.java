// Brigadier stand-in: the dispatcher and its command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class CommandDispatcher<S> {
	private final Node<S> root = new Node<>("", null);

	public void register(Node<S> command) {
		root.then(command);
	}

	/** Runs a line such as "kw leave timer 5"; a node the source fails to meet is not there for it. */
	public int execute(String line, S source) throws CommandSyntaxException {
		CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + line);
		Map<String, Integer> arguments = new HashMap<>();
		Node<S> node = root;
		for (String word : line.split(" ")) {
			// The first matching child in insertion order wins, so an argument added before a
			// literal sibling takes the word; Brigadier tries a matching literal first.
			node = node.children.stream()
					.filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
					.findFirst().orElseThrow(() -> unknown);
			if (node.type != null) {
				arguments.put(node.name, node.type.parse(word));
			}
		}
		if (node.command == null) {
			throw unknown;
		}
		return node.command.run(new Context<>(source, arguments));
	}

	public static final class Node<S> {
		private final String name;
		private final IntegerArgumentType type;
		private final List<Node<S>> children = new ArrayList<>();
		private Predicate<S> requirement = source -> true;
		private Command<S> command;

		public Node(String name, IntegerArgumentType type) {
			this.name = name;
			this.type = type;
		}

		public Node<S> requires(Predicate<S> requirement) {
			this.requirement = requirement;
			return this;
		}

		public Node<S> then(Node<S> child) {
			children.add(child);
			return this;
		}

		public Node<S> executes(Command<S> command) {
			this.command = command;
			return this;
		}
	}

	public interface Command<S> {
		int run(Context<S> context) throws CommandSyntaxException;
	}

	public record Context<S>(S source, Map<String, Integer> arguments) {
		public S getSource() {
			return source;
		}
	}
}
