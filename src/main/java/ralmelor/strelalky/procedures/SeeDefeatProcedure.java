/*
 * Shows the defeat state for a while: seeDefeat is set to true and synced, and queueServerWork
 * with a delay of 100 later clears and resyncs it. NoSeeDefProcedure runs right away and again
 * after the reset.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.world.level.LevelAccessor;

public class SeeDefeatProcedure {
	public static void execute(LevelAccessor world) {
		StrelalkyModVariables.WorldVariables.get(world).seeDefeat = (true);
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
		StrelalkyMod.queueServerWork(100, () -> {
			StrelalkyModVariables.WorldVariables.get(world).seeDefeat = (false);
			StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			NoSeeDefProcedure.execute(world);
		});
		NoSeeDefProcedure.execute(world);
	}
}
