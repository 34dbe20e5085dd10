/*
 * Returns the world-wide seeWin flag from WorldVariables for the given world, without changing it.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.world.level.LevelAccessor;

public class NoSeeWinAndDefeatProcedure {
	public static boolean execute(LevelAccessor world) {
		return (StrelalkyModVariables.WorldVariables.get(world).seeWin);
	}
}
