/*
 * Formats the world's t score with DecimalFormat "##", with no grouping or fraction digits, so
 * 1234 gives "1234".
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

public class SeetProcedure {
	public static String execute(LevelAccessor world) {
		return ("" + new DecimalFormat("##").format(StrelalkyModVariables.WorldVariables.get(world).t));
	}
}
