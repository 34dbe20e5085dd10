/*
 * Moves a player to the observer team. A team 1 player lowers the world's AliveT by one and a team
 * 2 player lowers AliveCT by one. Then myTeam is set to 0 and synced, and any other team value
 * changes no count.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SpectoactorProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
			{
				StrelalkyModVariables.WorldVariables.get(world).AliveT = (StrelalkyModVariables.WorldVariables.get(world).AliveT - 1);
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
		} else if ((entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
			{
				// AliveCT lives in MapVariables while AliveT lives in WorldVariables, so each
				// change is synced through its own store.
				StrelalkyModVariables.MapVariables.get(world).AliveCT = (StrelalkyModVariables.MapVariables.get(world).AliveCT - 1);
				StrelalkyModVariables.MapVariables.get(world).syncData(world);
			}
		}
		// Once myTeam is 0, a second call for the same player matches neither branch and leaves
		// both counts alone.
		entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.myTeam = 0;
			capability.syncPlayerVariables(entity);
		});
	}
}
