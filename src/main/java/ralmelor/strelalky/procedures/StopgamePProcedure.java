/*
 * Marks the game as stopped by setting WorldVariables.isGameStarted to false and syncing that
 * variable once.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.world.level.LevelAccessor;

public class StopgamePProcedure {
	public static void execute(LevelAccessor world) {
		StrelalkyModVariables.WorldVariables.get(world).isGameStarted = false;
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
	}
}
