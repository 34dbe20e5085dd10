/*
 * Registers /delct at permission level 4 with a required double and an optional greedy text tail.
 * Both forms pass the level and the whole command context to DelctpProcedure.
 */
package ralmelor.strelalky.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import ralmelor.strelalky.procedures.DelctpProcedure;

import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * /delct <dct> [arguments]: lowers the ct counter; words after the number are ignored.
 */
@Mod.EventBusSubscriber
public class DelctCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("delct").requires(s -> s.m_6761_(4))
				.then(Commands.m_82129_("dct", DoubleArgumentType.doubleArg())
						.then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(arguments -> {
							// The greedy string takes the rest of the line, spaces included.
							DelctpProcedure.execute(arguments.getSource().getUnsidedLevel(), arguments);
							return 0;
						})).executes(arguments -> {
							// This is the same call without the tail, so the context here holds
							// only "dct".
							DelctpProcedure.execute(arguments.getSource().getUnsidedLevel(), arguments);
							return 0;
						})));
	}
}
