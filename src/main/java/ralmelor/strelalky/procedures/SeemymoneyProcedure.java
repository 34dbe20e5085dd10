/*
 * Returns the player's money after a dollar sign, formatted with "##" so no grouping or fraction
 * digits appear: 800 becomes "$800". A null entity yields an empty string.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.network.StrelalkyModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class SeemymoneyProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Without the capability, the amount comes from a fresh PlayerVariables.
		return ("$" + new DecimalFormat("##").format((entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money));
	}
}
