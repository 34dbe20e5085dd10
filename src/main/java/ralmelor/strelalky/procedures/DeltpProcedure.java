/*
 * Lowers the shared t score by the command's "dt" argument and syncs it. Nothing bounds the
 * result: t 4 with dt 6 gives -2, and a negative argument raises the score.
 */
package ralmelor.strelalky.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class DeltpProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		StrelalkyModVariables.WorldVariables.get(world).t = StrelalkyModVariables.WorldVariables.get(world).t - DoubleArgumentType.getDouble(arguments, "dt");
		StrelalkyModVariables.WorldVariables.get(world).syncData(world);
	}
}
