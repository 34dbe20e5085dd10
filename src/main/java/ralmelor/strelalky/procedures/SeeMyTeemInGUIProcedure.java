/*
 * Builds the player's team caption from myTeam, stores it in the capability's seeMyTeam field,
 * syncs it and returns it for display.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.world.entity.Entity;

public class SeeMyTeemInGUIProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The captions are Russian: 1 means terrorist, 2 special forces and 0 observer, and any
		// other value says no team was chosen. The caption is stored and synced before it is read
		// back.
		if ((entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 1) {
			entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.seeMyTeam = "Вы террорист.";
				capability.syncPlayerVariables(entity);
			});
		} else if ((entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 2) {
			entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.seeMyTeam = "Вы спецназовец.";
				capability.syncPlayerVariables(entity);
			});
		} else if ((entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).myTeam == 0) {
			entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.seeMyTeam = "Вы наблюдатель.";
				capability.syncPlayerVariables(entity);
			});
		} else {
			entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.seeMyTeam = "Вы не выбрали команду.";
				capability.syncPlayerVariables(entity);
			});
		}
		// If the entity has no capability, the ifPresent writes are skipped and the returned
		// caption comes from a fresh PlayerVariables.
		return (entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).seeMyTeam;
	}
}
