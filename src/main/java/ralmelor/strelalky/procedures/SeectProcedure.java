/*
 * Formats the world's ct score with DecimalFormat "##", which has no grouping separator and no
 * fraction digits, so 1234 gives "1234".
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

public class SeectProcedure {
	public static String execute(LevelAccessor world) {
		return ("" + new DecimalFormat("##").format(StrelalkyModVariables.WorldVariables.get(world).ct));
	}
}
