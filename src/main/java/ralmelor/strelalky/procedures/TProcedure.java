/*
 * Sets myTeam to 1 in the entity's StrelalkyModVariables player capability and syncs it; a null
 * entity is skipped.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.world.entity.Entity;

/**
 * Puts a player on team 1, the side counted by AliveT.
 */
public class TProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// Without the capability nothing changes.
			entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Writing 1 again leaves the team unchanged, so repeated calls are harmless.
				capability.myTeam = 1;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
