// Stand-in (stubs/) for Minecraft's server player; "client" is the console's client for it.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public Minecraft client;
	private GameType gameType = GameType.SURVIVAL;
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name, double x, double y, double z) {
		super(level, name, x, y, z, null);
	}

	public GameType getGameType() {
		return gameType;
	}

	public boolean m_143403_(GameType gameType) {
		// Always true here, even when the mode is unchanged, whereas Minecraft returns false then.
		this.gameType = gameType;
		return true;
	}

	public int nextContainerCounter() {
		return containerCounter = containerCounter % 100 + 1;
	}

	@Override
	public void m_6021_(double x, double y, double z) {
		super.m_6021_(x, y, z);
		if (client != null && client.f_91074_ != null)
			client.f_91074_.m_6021_(x, y, z);
	}

	@Override
	public void m_6915_() {
		super.m_6915_();
		if (client != null && client.f_91080_ != null) {
			client.f_91074_.f_36096_ = client.f_91074_.f_36095_;
			client.m_91152_(null);
		}
	}
}
