// Stand-in (stubs/) for Minecraft's command source stack.
package net.minecraft.commands;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Vec3 position;
	private final ServerLevel level;
	private final int permission;
	private final String textName;
	private final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName,
			MinecraftServer server, Entity entity) {
		// The source, rotation, display name and server arguments are not kept, while Minecraft's
		// stack stores and hands back all of them.
		this.position = position;
		this.level = level;
		this.permission = permission;
		this.textName = textName;
		this.entity = entity;
	}

	public CommandSourceStack m_81324_() {
		return this;
	}

	public boolean m_6761_(int level) {
		return permission >= level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	public Entity m_81373_() {
		return entity;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	public void m_81352_(Component message) {
		Main.print("[error" + (textName.isEmpty() ? "" : " to " + textName) + "] " + message.getString());
	}
}
