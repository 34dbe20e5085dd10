/*
 * Shows a 300 by 166 screen with a heading and eight captioned image buttons laid out in rows of
 * three, three and two. The world, position and player come from the ChangeMapMenu the screen is
 * built on. Pressing a button sends a ChangeMapButtonMessage to the server with that button's
 * index and the menu's x, y and z. The indices run 0 to 7 in declaration order, from
 * imagebutton_ancite to imagebutton_nuke. The same press runs
 * ChangeMapButtonMessage.handleButtonAction locally with the same values, and each button is kept
 * in the menu's static guistate map under "button:" plus its field name.
 */
package ralmelor.strelalky.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.network.ChangeMapButtonMessage;
import ralmelor.strelalky.world.inventory.ChangeMapMenu;

import org.lwjgl.glfw.GLFW;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ChangeMapScreen extends AbstractContainerScreen<ChangeMapMenu> {
	/**
	 * Static map taken from ChangeMapMenu; keys written here are visible to anything reading that
	 * map and are overwritten each time the buttons are rebuilt.
	 */
	private final static HashMap<String, Object> guistate = ChangeMapMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_ancite;
	ImageButton imagebutton_dust2;
	ImageButton imagebutton_mirage;
	ImageButton imagebutton_overpass;
	ImageButton imagebutton_inferno;
	ImageButton imagebutton_vertigo;
	ImageButton imagebutton_tuskan;
	ImageButton imagebutton_nuke;

	public ChangeMapScreen(ChangeMapMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The button grid extends past this size: it runs from 34 left of the panel's left edge to
		// 338 right of it (238 plus 100), and down to 189 (133 plus 56), beyond the 166 height.
		this.f_97726_ = 300;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Same layering as the other screen: a pass before super, the base contents, then a
		// mouse-position pass on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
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
		// Label positions are offsets from the panel's corner, so negative values draw above or
		// left of it. Each caption row sits 9 above its button row: captions at -20 over buttons
		// at -11, 52 over 61, and 124 over 133.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.change_map.label_vybor_karty"), 126, -38, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.change_map.label_ancient"), -10, -20, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.change_map.label_dust_2"), 134, -20, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.change_map.label_mirage"), 270, -20, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.change_map.label_overpass"), -10, 52, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.change_map.label_inferno"), 134, 52, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.change_map.label_vertigo"), 270, 52, -1, false);
		// The two bottom captions, at 62 and 206, follow the bottom buttons, which are shifted to
		// 30 and 166 rather than sitting in the three columns above.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.change_map.label_tuscan"), 62, 124, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.change_map.label_nuke"), 206, 124, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Arguments are position, a 100 by 56 size, texture origin 0,0, a vertical step of 56 and
		// a 100 by 112 image. The image therefore holds two stacked 56-high frames, and the lower
		// one is used while the button is hovered or focused.
		imagebutton_ancite = new ImageButton(this.f_97735_ - 34, this.f_97736_ - 11, 100, 56, 0, 0, 56,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_ancite.png"), 100, 112, e -> {
					// Index 0 goes both to the server packet and to the local handler, so the two
					// numbers must be changed together.
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ChangeMapButtonMessage(0, x, y, z));
					ChangeMapButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_ancite", imagebutton_ancite);
		this.m_142416_(imagebutton_ancite);
		// Columns are 136 apart, at offsets -34, 102 and 238, so the 100-wide buttons leave a gap
		// of 36 between neighbours.
		imagebutton_dust2 = new ImageButton(this.f_97735_ + 102, this.f_97736_ - 11, 100, 56, 0, 0, 56,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_dust2.png"), 100, 112, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ChangeMapButtonMessage(1, x, y, z));
					ChangeMapButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_dust2", imagebutton_dust2);
		this.m_142416_(imagebutton_dust2);
		imagebutton_mirage = new ImageButton(this.f_97735_ + 238, this.f_97736_ - 11, 100, 56, 0, 0, 56,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_mirage.png"), 100, 112, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ChangeMapButtonMessage(2, x, y, z));
					ChangeMapButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_mirage", imagebutton_mirage);
		this.m_142416_(imagebutton_mirage);
		// The second row is 72 below the first (-11 plus 72 gives 61), leaving 16 between the
		// 56-high buttons.
		imagebutton_overpass = new ImageButton(this.f_97735_ - 34, this.f_97736_ + 61, 100, 56, 0, 0, 56,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_overpass.png"), 100, 112, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ChangeMapButtonMessage(3, x, y, z));
					ChangeMapButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_overpass", imagebutton_overpass);
		this.m_142416_(imagebutton_overpass);
		imagebutton_inferno = new ImageButton(this.f_97735_ + 102, this.f_97736_ + 61, 100, 56, 0, 0, 56,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_inferno.png"), 100, 112, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ChangeMapButtonMessage(4, x, y, z));
					ChangeMapButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_inferno", imagebutton_inferno);
		this.m_142416_(imagebutton_inferno);
		imagebutton_vertigo = new ImageButton(this.f_97735_ + 238, this.f_97736_ + 61, 100, 56, 0, 0, 56,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_vertigo.png"), 100, 112, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ChangeMapButtonMessage(5, x, y, z));
					ChangeMapButtonMessage.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_vertigo", imagebutton_vertigo);
		this.m_142416_(imagebutton_vertigo);
		// The bottom row keeps the 72 row step (61 plus 72 gives 133) and the 136 column spacing,
		// with its two buttons at 30 and 166, set between the columns above.
		imagebutton_tuskan = new ImageButton(this.f_97735_ + 30, this.f_97736_ + 133, 100, 56, 0, 0, 56,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_tuskan.png"), 100, 112, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ChangeMapButtonMessage(6, x, y, z));
					ChangeMapButtonMessage.handleButtonAction(entity, 6, x, y, z);
				});
		guistate.put("button:imagebutton_tuskan", imagebutton_tuskan);
		this.m_142416_(imagebutton_tuskan);
		// Highest index sent from this screen; a handler for these messages receives only values 0
		// through 7 from here.
		imagebutton_nuke = new ImageButton(this.f_97735_ + 166, this.f_97736_ + 133, 100, 56, 0, 0, 56,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_nuke.png"), 100, 112, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ChangeMapButtonMessage(7, x, y, z));
					ChangeMapButtonMessage.handleButtonAction(entity, 7, x, y, z);
				});
		guistate.put("button:imagebutton_nuke", imagebutton_nuke);
		this.m_142416_(imagebutton_nuke);
	}
}
