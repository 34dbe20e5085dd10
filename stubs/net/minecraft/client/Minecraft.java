// Stand-in (stubs/) for Minecraft's client: one a player, in the same process as the server.
// m_91087_() is the client whose turn it is (its actions, ticks or messages).
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.List;

public class Minecraft {
	private static Minecraft instance;
	public final ServerPlayer serverPlayer;
	public final String name;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	/** What the renderers drew this frame. */
	public final List<String> frame = new ArrayList<>();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private String lastFrame = "", lastScreen = "";

	public Minecraft(ServerPlayer serverPlayer) {
		this.serverPlayer = serverPlayer;
		this.name = serverPlayer.m_5446_().getString();
		serverPlayer.client = this;
		Minecraft previous = switchTo(this);
		f_91073_ = new ClientLevel(this);
		f_91074_ = new LocalPlayer(f_91073_, serverPlayer);
		switchTo(previous);
	}

	/**
	 * Returns whichever client switchTo set last, null before any, where the game has one instance
	 * a process.
	 */
	public static Minecraft m_91087_() {
		return instance;
	}

	/** Makes this client the current one; returns the one before. */
	public static Minecraft switchTo(Minecraft client) {
		Minecraft previous = instance;
		instance = client;
		return previous;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		lastScreen = "";
		Main.print("[screen " + name + "] " + (screen == null ? "closed" : "opened " + screen.getClass().getSimpleName()));
		// Sizes the screen at a fixed 427 by 240, where the game uses the window's scaled size.
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}

	/** Draws the open screen and prints it where it changed since it was last printed. */
	public void drawScreen() {
		if (f_91080_ == null)
			return;
		Minecraft previous = switchTo(this);
		GuiGraphics graphics = new GuiGraphics();
		f_91080_.m_88315_(graphics, 0, 0, 0);
		switchTo(previous);
		String drawn = "[screen " + name + "] " + f_91080_.getClass().getSimpleName() + "\n  " + String.join("\n  ", graphics.lines);
		if (!drawn.equals(lastScreen))
			Main.print(drawn);
		lastScreen = drawn;
	}

	/** A client tick: tick events, the player's items, and the held item drawn once. */
	public void tick() {
		Minecraft previous = switchTo(this);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		f_91074_.m_8119_();
		ItemStack held = f_91074_.m_21205_();
		BlockEntityWithoutLevelRenderer renderer = held.m_41619_() ? null : IClientItemExtensions.of(held).getCustomRenderer();
		frame.clear();
		if (renderer != null)
			renderer.m_108829_(held, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), type -> new VertexConsumer() {
			}, 15728880, OverlayTexture.f_118083_);
		String drawn = renderer == null ? "" : ForgeRegistries.ITEMS.getKey(held.m_41720_()) + ": " + String.join(", ", frame);
		if (!drawn.isEmpty() && !drawn.equals(lastFrame))
			Main.print("[render " + name + "] " + drawn);
		lastFrame = drawn;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		switchTo(previous);
	}
}
