/*
 * Subtracts the command's "deletemoney" amount from the entity's money and syncs it: 1000 minus
 * 300 leaves 700.
 */
package ralmelor.strelalky.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class DeletemoneywantProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		{
			// No floor is applied, so money can go negative. A null entity, or one without the
			// capability, keeps its money.
			double _setval = (entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new StrelalkyModVariables.PlayerVariables())).money
					- DoubleArgumentType.getDouble(arguments, "deletemoney");
			entity.getCapability(StrelalkyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.money = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
