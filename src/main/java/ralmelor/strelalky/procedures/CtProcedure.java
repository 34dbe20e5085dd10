/*
 * Puts the entity on team 2, the team whose deaths KillPlayerProcedure counts against AliveCT, and
 * syncs the change; an entity without the capability is left alone.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.world.entity.Entity;

public class CtProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.myTeam = 2;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
