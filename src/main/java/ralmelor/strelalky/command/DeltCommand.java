/*
 * Registers a "delt" command that takes a numeric "dt" argument and, optionally, trailing free
 * text named "arguments". In both forms it calls DeltpProcedure with the level and the whole
 * command context, and it always returns 0. Use is gated by s.m_6761_(4) on the command source.
 * Before the call, each handler finds an entity, with the level's fake player as a fallback, picks
 * a direction and splits the raw input into numbered tokens.
 */
package ralmelor.strelalky.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import ralmelor.strelalky.procedures.DeltpProcedure;

import java.util.HashMap;

import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DeltCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Bare "delt" has no executes of its own, so it runs only once a "dt" value follows.
		event.getDispatcher().register(Commands.m_82127_("delt").requires(s -> s.m_6761_(4))

				.then(Commands.m_82129_("dt",
						DoubleArgumentType.doubleArg())
						.then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							Direction direction = Direction.DOWN;
							// When the source gives no entity and the level is a ServerLevel, the
							// Forge fake player for that level takes its place, so direction stays
							// DOWN only when the level is not a ServerLevel.
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							if (entity != null)
								direction = entity.m_6350_();
							HashMap<String, String> cmdparams = new HashMap<>();
							int index = -1;
							// Skips the first whitespace-separated token and numbers the rest from
							// "0", so input "delt 2.5 a b" gives {"0":"2.5","1":"a","2":"b"}.
							for (String param : arguments.getInput().split("\\s+")) {
								if (index >= 0) {
									cmdparams.put(Integer.toString(index), param);
								}
								index++;
							}
							DeltpProcedure.execute(world, arguments);
							return 0;
						})).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							Direction direction = Direction.DOWN;
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							if (entity != null)
								direction = entity.m_6350_();
							HashMap<String, String> cmdparams = new HashMap<>();
							int index = -1;
							for (String param : arguments.getInput().split("\\s+")) {
								if (index >= 0) {
									cmdparams.put(Integer.toString(index), param);
								}
								index++;
							}
							DeltpProcedure.execute(world, arguments);
							return 0;
						})));
	}
}
