// Stand-in (stubs/) for the game's entity renderers: players only.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
	private final PlayerRenderer playerRenderer = new PlayerRenderer();

	public PlayerRenderer m_114382_(Entity entity) {
		// Any entity gets the player renderer, not its own.
		return playerRenderer;
	}
}
