/*
 * Lowers the shared ct score by the command's "dct" argument and syncs it. Nothing bounds the
 * result: ct 5 with dct 7 gives -2, and a negative argument raises the score.
 */
package ralmelor.strelalky.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class DelctpProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		StrelalkyModVariables.WorldVariables.get(world).ct = StrelalkyModVariables.WorldVariables.get(world).ct - DoubleArgumentType.getDouble(arguments, "dct");
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
	}
}
