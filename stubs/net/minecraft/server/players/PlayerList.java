// Stand-in (stubs/) for Minecraft's player list.
package net.minecraft.server.players;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.List;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public void m_240416_(Component message, boolean overlay) {
		// Overlay is ignored here; Minecraft shows those messages on the action bar.
		Main.print("[chat] " + message.getString());
	}
}
