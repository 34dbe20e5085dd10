// Stand-in (stubs/) for Minecraft's command manager. The vanilla commands this mod hands on (item,
// give, gamemode, stopsound) are registered here and only printed, with where they run.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		for (String vanilla : new String[] { "item", "give", "gamemode", "stopsound" })
			dispatcher.register(m_82127_(vanilla).requires(s -> s.m_6761_(2)).then(m_82129_("arguments", StringArgumentType.greedyString()).executes(context -> {
				var pos = context.getSource().m_81371_();
				Main.print("[command at " + Main.num(pos.m_7096_()) + " " + Main.num(pos.m_7098_()) + " " + Main.num(pos.m_7094_()) + "] " + context.getInput());
				return 1;
			})));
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
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}
}
