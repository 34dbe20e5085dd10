// Stand-in (stubs/) for Minecraft's block behaviour: the hooks the console's "break" calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {
	}

	/** A player starts breaking the block. */
	public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
	}

	public static class Properties {
		public static Properties m_284310_() {
			return new Properties();
		}
	}
}
