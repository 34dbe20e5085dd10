// Stand-in (stubs/) for Minecraft's local player: its inventory holds the server player's stacks.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
	private final ServerPlayer serverPlayer;

	public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.m_5446_().getString(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_150109_());
		this.serverPlayer = serverPlayer;
	}

	/** Tells the server the menu closed, then closes the screen. */
	@Override
	public void m_6915_() {
		// Sets the server player's menu directly, where the game sends a close packet.
		serverPlayer.f_36096_ = serverPlayer.f_36095_;
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
