/*
 * Builds a clock string whose minutes part is always 0 and whose seconds part is
 * MapVariables.second formatted with "##", which adds no leading zero: 45 gives "0:45" and 7 gives
 * "0:7".
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

public class SeetimeProcedure {
	public static String execute(LevelAccessor world) {
		return (new DecimalFormat("##").format(0L) + ":" + new DecimalFormat("##").format(StrelalkyModVariables.MapVariables.get(world).second));
	}
}
