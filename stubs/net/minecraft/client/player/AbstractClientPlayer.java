// Stand-in (stubs/) for Minecraft's client-side player.
package net.minecraft.client.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractClientPlayer extends Player {
	protected AbstractClientPlayer(Level level, String name, double x, double y, double z, Inventory shared) {
		super(level, name, x, y, z, shared);
	}

	public ResourceLocation m_108560_() {
		// Always the wide Steve skin, where the game picks each player's own.
		return new ResourceLocation("textures/entity/player/wide/steve.png");
	}
}
