/*
 * Looks up WorldVariables for the level it is given, so the answer depends on which level the
 * caller passes.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.world.level.LevelAccessor;

/**
 * Returns the world seeDefeat flag as stored.
 */
public class NoSeeDefProcedure {
	public static boolean execute(LevelAccessor world) {
		return (StrelalkyModVariables.WorldVariables.get(world).seeDefeat);
	}
}
