/*
 * Registers /deletemoney at permission level 4 with one double argument. It passes the command
 * context, which holds that value by name, together with the caller to DeletemoneywantProcedure.
 */
package ralmelor.strelalky.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import ralmelor.strelalky.procedures.DeletemoneywantProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * /deletemoney <deletemoney>: takes the amount from the money of the player who types it.
 */
@Mod.EventBusSubscriber
public class DeletemoneyCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("deletemoney").requires(s -> s.m_6761_(4))
				.then(Commands.m_82129_("deletemoney", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().m_81373_();
					// Console and command-block sources have no entity. On a server level a fake
					// player takes their place, but on any other level the entity stays null.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// The amount is not read here; the procedure gets the whole context.
					DeletemoneywantProcedure.execute(arguments, entity);
					return 0;
				})));
	}
}
