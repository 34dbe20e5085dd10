/*
 * Registers /changemap at permission level 4 and, on the server, opens ChangeMapMenu for the
 * calling player. The player's block position goes into the menu's extra data and is also handed
 * to NetworkHooks for the client side.
 */
package ralmelor.strelalky.command;

import io.netty.buffer.Unpooled;

import ralmelor.strelalky.world.inventory.ChangeMapMenu;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

/**
 * /changemap: opens the map screen for the player who types it.
 */
@Mod.EventBusSubscriber
public class ChangemapCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("changemap").requires(s -> s.m_6761_(4)).executes(arguments -> {
			// Sources that are not a server player, such as the console, do nothing and still
			// return 0.
			if (arguments.getSource().m_81373_() instanceof ServerPlayer _ent) {
				BlockPos _bpos = _ent.m_20183_();
				// The buffer built here feeds only the server-side menu; NetworkHooks writes _bpos
				// again for the client's copy.
				NetworkHooks.openScreen(_ent, new SimpleMenuProvider((id, inventory, player) -> new ChangeMapMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)),
						Component.m_237113_("ChangeMap")), _bpos);
			}
			// Every path returns 0, success or not.
			return 0;
		}));
	}
}
