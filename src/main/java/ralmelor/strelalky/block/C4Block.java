/*
 * Block for the planted bomb, wiring two break callbacks to game logic. The first, on the server
 * only, plays a loud defusing sound when a player starts hitting the block. The second, fired when
 * the block is broken, passes the world, the integer coordinates and the player to
 * C4defusedProcedure.
 */
package ralmelor.strelalky.block;

import ralmelor.strelalky.init.StrelalkyModSounds;
import ralmelor.strelalky.procedures.C4defusedProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The planted bomb. Breaking it defuses it: the defusing sound when a player starts, the defuse
 * once it is broken.
 */
public class C4Block extends Block {
	public C4Block() {
		// The block's properties all come from this single builder call.
		super(BlockBehaviour.Properties.m_284310_());
	}

	@Override
	public void m_6256_(BlockState blockstate, Level world, BlockPos pos, Player entity) {
		super.m_6256_(blockstate, world, pos, entity);
		// m_5776_ is true on the client, so the sound plays once from the server. The null player
		// means no one is left out, and volume 100 carries the sound far.
		if (!world.m_5776_())
			world.m_5594_(null, pos, StrelalkyModSounds.DEFUSING.get(), SoundSource.VOICE, 100, 1);
	}

	@Override
	public void m_5707_(Level world, BlockPos pos, BlockState blockstate, Player entity) {
		super.m_5707_(world, pos, blockstate, entity);
		// There is no side check here, so the procedure gets whichever level this callback runs
		// on.
		C4defusedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}
}
