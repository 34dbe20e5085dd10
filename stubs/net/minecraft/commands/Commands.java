// Stand-in (stubs/) for Minecraft's command manager. The vanilla commands this mod hands on (item,
// give, gamemode, stopsound) are registered here and only printed, with where they run and whom a
// selector in them names.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		// Only these four names are registered, each taking any text after it as one string, where
		// Minecraft registers every vanilla command with typed arguments.
		for (String vanilla : new String[] { "item", "give", "gamemode", "stopsound" })
			dispatcher.register(m_82127_(vanilla).requires(s -> s.m_6761_(2)).then(m_82129_("arguments", StringArgumentType.greedyString()).executes(context -> {
				var pos = context.getSource().m_81371_();
				Main.print("[command at " + Main.num(pos.m_7096_()) + " " + Main.num(pos.m_7098_()) + " " + Main.num(pos.m_7094_()) + "] " + context.getInput() + targets(context.getSource(), context.getInput()));
				return 1;
			})));
	}

	/** @s: the source's entity; @p: the player nearest the position, the first listed on a tie; @a: every player. */
	private static String targets(CommandSourceStack source, String input) {
		Vec3 pos = source.m_81371_();
		List<String> names = new ArrayList<>();
		Player nearest = null;
		for (Player player : source.getUnsidedLevel().m_6907_()) {
			if (input.contains("@a") || input.contains("@s") && player == source.m_81373_())
				names.add(player.m_5446_().getString());
			if (nearest == null || distance(player, pos) < distance(nearest, pos))
				nearest = player;
		}
		if (input.contains("@p") && nearest != null)
			names.add(nearest.m_5446_().getString());
		return input.contains("@") ? " -> " + (names.isEmpty() ? "nobody" : String.join(", ", names)) : "";
	}

	private static double distance(Player player, Vec3 pos) {
		return Math.pow(player.m_20185_() - pos.m_7096_(), 2) + Math.pow(player.m_20186_() - pos.m_7098_(), 2) + Math.pow(player.m_20189_() - pos.m_7094_(), 2);
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	public int m_230957_(CommandSourceStack source, String command) {
		try {
			// Only syntax errors are caught here; Minecraft's own method also catches other
			// exceptions thrown while a command runs and reports them to the source.
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}
}
