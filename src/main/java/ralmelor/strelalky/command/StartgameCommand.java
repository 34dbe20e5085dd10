/*
 * Forwards the source's level, exact position and entity to StartGamepProcedure.
 */
package ralmelor.strelalky.command;

import ralmelor.strelalky.procedures.StartGamepProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StartgameCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Registers /startgame with no arguments; the game starts at the source's position.
		event.getDispatcher().register(Commands.m_82127_("startgame").requires(s -> s.m_6761_(4))

				.executes(arguments -> {Level world = arguments.getSource().getUnsidedLevel();
			// Coordinates are the source's unrounded double position.
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			// A fake player stands in for a missing entity only on a server level; otherwise null
			// is passed on.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			StartGamepProcedure.execute(world, x, y, z, entity);
			// 0 is returned whatever the procedure does.
			return 0;
		}));
	}
}
