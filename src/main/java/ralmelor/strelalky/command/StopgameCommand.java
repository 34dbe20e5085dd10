/*
 * Registers a "stopgame" command, gated by s.m_6761_(4) on the source, that calls
 * StopgamePProcedure with the source's unsided level and returns 0.
 */
package ralmelor.strelalky.command;

import ralmelor.strelalky.procedures.StopgamePProcedure;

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
public class StopgameCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("stopgame").requires(s -> s.m_6761_(4))

				.executes(arguments -> {Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			Direction direction = Direction.DOWN;
			// With no entity on the source and a ServerLevel as the level, the level's Forge fake
			// player stands in and supplies the direction; otherwise direction stays DOWN.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			if (entity != null)
				direction = entity.m_6350_();
			StopgamePProcedure.execute(world);
			// The command result is fixed at 0 and is not taken from the procedure.
			return 0;
		}));
	}
}
