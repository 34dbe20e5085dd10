/*
 * Registers a "teamct" command, gated by s.m_6761_(4) on the source, that passes the entity it
 * resolves to CtProcedure and returns 0.
 */
package ralmelor.strelalky.command;

import ralmelor.strelalky.procedures.CtProcedure;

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
public class TeamctCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("teamct").requires(s -> s.m_6761_(4))

				.executes(arguments -> {Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			Direction direction = Direction.DOWN;
			// If the source gives no entity and the level is a ServerLevel, the level's Forge fake
			// player is used, so CtProcedure then receives that fake player.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			if (entity != null)
				direction = entity.m_6350_();
			// entity can still be null here when the source has none and the level is not a
			// ServerLevel.
			CtProcedure.execute(entity);
			return 0;
		}));
	}
}
