// Stand-in (stubs/) for Minecraft's level access.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

import java.util.List;

public interface LevelAccessor {
	boolean m_5776_();

	MinecraftServer m_7654_();

	List<? extends Player> m_6907_();

	LevelData m_6106_();

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	boolean m_46805_(BlockPos pos);
}
