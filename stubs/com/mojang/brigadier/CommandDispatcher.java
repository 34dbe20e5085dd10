// Stand-in (stubs/): a small working Brigadier dispatcher: literals, arguments, requires, executes.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> roots = new TreeMap<>();

	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		// A second register under the same name replaces the first here; Brigadier merges it into
		// the existing node.
		roots.put(command.getName(), command);
		return command;
	}

	public Set<String> getRootNames() {
		return roots.keySet();
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String rest = input.strip();
		String first = rest.split(" ", 2)[0];
		LiteralArgumentBuilder<S> root = roots.get(first);
		if (root == null || !root.getRequirement().test(source))
			throw new CommandSyntaxException("Unknown command: " + first);
		return walk(root, rest.substring(first.length()).strip(), input, source, new HashMap<>());
	}

	private int walk(ArgumentBuilder<S, ?> node, String rest, String input, S source, Map<String, Object> args) throws CommandSyntaxException {
		if (rest.isEmpty()) {
			if (node.getCommand() == null)
				throw new CommandSyntaxException("Unknown or incomplete command: " + input);
			return node.getCommand().run(new CommandContext<>(source, input, args));
		}
		CommandSyntaxException error = null;
		// The first child that parses wins here; Brigadier parses every fitting child and keeps
		// the best.
		for (ArgumentBuilder<S, ?> child : node.getChildren()) {
			if (!child.getRequirement().test(source))
				continue;
			String[] parts = rest.split(" ", 2);
			String taken = child.isGreedy() ? rest : parts[0];
			String after = child.isGreedy() || parts.length < 2 ? "" : parts[1].strip();
			try {
				Object value = child.parse(taken);
				Map<String, Object> next = new HashMap<>(args);
				if (value != null)
					next.put(child.getName(), value);
				return walk(child, after, input, source, next);
			} catch (CommandSyntaxException e) {
				error = e;
			}
		}
		throw error != null ? error : new CommandSyntaxException("Incorrect argument for command: " + input);
	}
}
