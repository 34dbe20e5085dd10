// Stand-in (stubs/) for Minecraft's level: blocks, game rules, sounds and explosions, printed by
// the console.
package net.minecraft.world.level;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.HashMap;
import java.util.Map;

public abstract class Level implements LevelAccessor {
	private final boolean clientSide;
	private final LevelData levelData = new LevelData();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	public ResourceKey<Level> m_46472_() {
		// Always the overworld in this stub, built anew; the game returns the level's own
		// dimension key.
		return ResourceKey.m_135788_(new ResourceLocation("overworld"));
	}

	@Override
	public boolean m_46805_(BlockPos pos) {
		return true;
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored, and this stub always stores the state and returns true.
		blocks.put(pos, state);
		if (!clientSide)
			Main.print("[block] " + pos + " = " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
		return true;
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (!clientSide)
			Main.print("[sound] " + sound.m_11660_() + " at " + pos + " volume " + Main.num(volume));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		Main.print("[sound] " + sound.m_11660_() + " at " + BlockPos.m_274561_(x, y, z) + " volume " + Main.num(volume));
	}

	/**
	 * This stub only prints; it breaks no blocks and harms no entities.
	 */
	public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
		Main.print("[explosion] power " + Main.num(power) + " at " + Main.num(x) + " " + Main.num(y) + " " + Main.num(z));
	}
}
