/*
 * Shows a fixed 176 by 166 panel with a textured background, a translated heading, a line of text
 * fetched from SeeMyTeemInGUIProcedure for the viewing player, and four stacked buttons. The
 * world, position and player all come from the ChandgeteamMenu the screen is built on. Each button
 * press sends a ChandgeteamButtonMessage to the server carrying that button's index, 0 to 3 from
 * top to bottom, plus the menu's x, y and z. The same press also runs
 * ChandgeteamButtonMessage.handleButtonAction on the client with the same values. Every button is
 * also stored in the menu's static guistate map.
 */
package ralmelor.strelalky.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.network.ChandgeteamButtonMessage;
import ralmelor.strelalky.procedures.SeeMyTeemInGUIProcedure;
import ralmelor.strelalky.world.inventory.ChandgeteamMenu;

import org.lwjgl.glfw.GLFW;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ChandgeteamScreen extends AbstractContainerScreen<ChandgeteamMenu> {
	/**
	 * Aliases the menu class's static map, so entries put here are shared with anything reading
	 * ChandgeteamMenu.guistate, and each rebuild of the buttons replaces them by key.
	 */
	private final static HashMap<String, Object> guistate = ChandgeteamMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_tierroristy;
	Button button_spietsnaz;
	Button button_nabliudatiel;
	Button button_otmiena;

	public ChandgeteamScreen(ChandgeteamMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are both the drawn region and the full texture size in the background
		// draw, so the image maps one to one onto a 176 by 166 area.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("strelalky:textures/screens/chandgeteam.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Painted before super so it sits under everything the base screen draws; the call after
		// super paints over it, using the mouse position.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
	
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Shader colour is reset to opaque white so a tint left by earlier rendering does not
		// colour the texture, and blending is on only around this draw so transparent pixels in
		// the texture show what lies behind.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape is consumed here, returning true so the base handler never sees it, and the menu
		// is closed through the client player.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.chandgeteam.label_vybirietie_storonu"), 42, 16, -12829636, false);
		// The procedure is called on every label draw, so the text follows the player's current
		// state without reopening the screen.
		guiGraphics.m_280056_(this.f_96547_, SeeMyTeemInGUIProcedure.execute(entity), 51, 34, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Buttons sit 15 from the panel's left edge and are 144 wide, leaving 17 on the right of
		// the 176-wide panel. Rows start at 52, 79, 106 and 133, 27 apart, so each 20-high button
		// has a gap of 7 below it and the last ends at 153, inside the 166 height.
		button_tierroristy = Button.m_253074_(Component.m_237115_("gui.strelalky.chandgeteam.button_tierroristy"), e -> {
			// The packet and the local call must carry the same index, since both sides act on
			// that number together with the menu's coordinates.
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ChandgeteamButtonMessage(0, x, y, z));
			ChandgeteamButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 52, 144, 20).m_253136_();
		// Keyed by the field name with a "button:" prefix; reopening or resizing the screen
		// overwrites the entry with the new instance.
		guistate.put("button:button_tierroristy", button_tierroristy);
		this.m_142416_(button_tierroristy);
		button_spietsnaz = Button.m_253074_(Component.m_237115_("gui.strelalky.chandgeteam.button_spietsnaz"), e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ChandgeteamButtonMessage(1, x, y, z));
			ChandgeteamButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 79, 144, 20).m_253136_();
		guistate.put("button:button_spietsnaz", button_spietsnaz);
		this.m_142416_(button_spietsnaz);
		button_nabliudatiel = Button.m_253074_(Component.m_237115_("gui.strelalky.chandgeteam.button_nabliudatiel"), e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ChandgeteamButtonMessage(2, x, y, z));
			ChandgeteamButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 106, 144, 20).m_253136_();
		guistate.put("button:button_nabliudatiel", button_nabliudatiel);
		this.m_142416_(button_nabliudatiel);
		button_otmiena = Button.m_253074_(Component.m_237115_("gui.strelalky.chandgeteam.button_otmiena"), e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ChandgeteamButtonMessage(3, x, y, z));
			ChandgeteamButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 133, 144, 20).m_253136_();
		guistate.put("button:button_otmiena", button_otmiena);
		this.m_142416_(button_otmiena);
	}
}
