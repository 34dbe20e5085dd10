/*
 * Starts a game. It marks the game started in WorldVariables, resets t and ct to 0 and syncs after
 * each write. It then empties each player's inventory and gives every capability holder 800 money
 * before passing on to StartRoundPProcedure with the same arguments.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class StartGamepProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		StrelalkyModVariables.WorldVariables.get(world).isGameStarted = (true);
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		StrelalkyModVariables.WorldVariables.get(world).t = 0;
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		StrelalkyModVariables.WorldVariables.get(world).ct = 0;
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		// The loop walks a copy of the world's player list, so the list is not iterated directly
		// while the players in it are changed.
		for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
			if (entityiterator instanceof Player _player)
				_player.m_150109_().m_6211_();
			entityiterator.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.money = 800;
				capability.syncPlayerVariables(entityiterator);
			});
		}
		// x, y and z are only passed on here; entity is passed on as well and is otherwise used
		// only in the null check.
		StartRoundPProcedure.execute(world, x, y, z, entity);
	}
}
