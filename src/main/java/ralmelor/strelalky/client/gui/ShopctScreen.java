/*
 * Client-side shop screen that lays out sixteen image buttons and a set of translated text labels
 * around a fixed panel, then relays each button press. The screen copies the world, coordinates
 * and player from its ShopctMenu when it is built; those values are later captured by every
 * button's click lambda. On each press a ShopctButtonMessage carrying a button id from 0 to 15
 * plus x, y, z is sent to the server, and the same id is also run through
 * ShopctButtonMessage.handleButtonAction on the client. Every button is also published into the
 * static guistate map that ShopctMenu owns.
 */
package ralmelor.strelalky.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.network.ShopctButtonMessage;
import ralmelor.strelalky.world.inventory.ShopctMenu;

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

public class ShopctScreen extends AbstractContainerScreen<ShopctMenu> {
	/**
	 * Points at the very same HashMap object as ShopctMenu.guistate, so the button objects stored
	 * here can be looked up through the menu class as well.
	 */
	private final static HashMap<String, Object> guistate = ShopctMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and final, so every button lambda created in m_7856_ reports
	 * the coordinates the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;

	/**
	 * One field per button, assigned in m_7856_; they stay null until that method has run.
	 */
	ImageButton imagebutton_glock_17;
	ImageButton imagebutton_deagle;
	ImageButton imagebutton_cz75_hud;
	ImageButton imagebutton_vector45_hud;
	ImageButton imagebutton_uzi;
	ImageButton imagebutton_m4a1;
	ImageButton imagebutton_ai_awp;
	ImageButton imagebutton_sus1;
	ImageButton imagebutton_db_long;
	ImageButton imagebutton_aug;
	ImageButton imagebutton_sus11;
	ImageButton imagebutton_sus12;
	ImageButton imagebutton_helmet;
	ImageButton imagebutton_desue;
	ImageButton imagebutton_body;
	ImageButton imagebutton_m249;

	/**
	 * Takes world, coordinates and player straight from the container, so the container must
	 * already have these fields filled in before the screen is built.
	 */
	public ShopctScreen(ShopctMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The two panel fields are set to 176 and 166 before any layout; the button origin fields
		// used in m_7856_ are read only after super.m_7856_() has run.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Calls three steps in a fixed order: m_280273_ first, then the superclass pass, then
	 * m_280072_ last, so the final step draws on top of what the first two produced.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the shader color to opaque white so nothing drawn after this point is tinted by a
		// color left over from earlier drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Blending is switched off again right after its function is set, because no drawing call
		// sits between the enable and the disable.
		RenderSystem.disableBlend();

	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Returning true consumes Escape, so the superclass handler never sees it.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Any key other than Escape falls through to the superclass unchanged.
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	/**
	 * Label positions are fixed numbers, and several are negative or wider than 176, so the text
	 * runs outside the panel in both directions; changing the panel size does not move them.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The -1 color argument has all bits set, and false is the shadow flag, so every label
		// here is drawn without a shadow.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_shop"), 87, -20, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_pistols"), -12, 7, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_middle"), 60, 7, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_avtomats"), 159, 7, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_granats"), 240, 7, -1,
				false);
		// Each label's y is 9 less than its button's row offset in m_7856_ (25 vs 34, 70 vs 79,
		// 115 vs 124, 151 vs 160), which keeps the text just above its button; moving a row means
		// updating both places.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_glock_17"), -30, 25, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_desert_eagle"), -21, 70,
				-1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_cz_75"), -21, 115, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_vector_1100"), 60, 25,
				-1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_uzi_900"), 69, 70, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_yrsus_1300"), 60, 115,
				-1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_m4a1_2900"), 150, 25, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_aug_3700"), 150, 70, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_awp_4500"), 150, 115, -1,
				false);
		// This block fills the far-left column at x -102 to -120, above the 18-pixel buttons that
		// m_7856_ places at x offset -84.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_cnaragenie"), -102, 7,
				-1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_helmet_400"), -102, 25,
				-1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_bronizhieliet_600"), -120,
				70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_difuzy"), -111, 115, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_flieshka_200"), 222, 25,
				-1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_granata_100"), 222, 70,
				-1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_dymovaia_150"), 222, 115,
				-1, false);
		// This is the only label at y 151, matching the lone fourth-row button at y offset 160 in
		// the x 150 column.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shopct.label_m249_4100"), 150, 151,
				-1, false);
	}

	/**
	 * Runs again each time the screen is initialized, so the buttons and their guistate entries
	 * are rebuilt and replaced every time.
	 */
	@Override
	public void m_7856_() {
		// Must come first, because each button below is placed relative to f_97735_ and f_97736_,
		// and those are only read after this call.
		super.m_7856_();
		// ImageButton arguments: position, a 55x18 size, texture start 0,0, then a y step of 18
		// inside a 55x36 texture. The hovered look therefore comes from the lower half of the
		// image (v 18), and the normal look comes from the upper half.
		this.imagebutton_glock_17 = new ImageButton(this.f_97735_ - 30, this.f_97736_ + 34, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_glock_17.png"), 55, 36, e -> {
					// The id sent to the server and the id passed to the local call below must
					// stay identical, so that both sides act on the same button; ids run from 0 to
					// 15 in the order the buttons are created.
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(0, x, y, z));
					// Runs the same action on the client right after the packet is queued, using
					// the player captured from the container rather than one taken from the
					// packet.
					ShopctButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// HashMap.put replaces any earlier entry for this key, so re-initializing keeps one
		// current button per name rather than piling up stale ones.
		guistate.put("button:imagebutton_glock_17", imagebutton_glock_17);
		// The button only takes part in the screen once it is registered here; a button left out
		// of this call would still exist but would sit outside the screen's list of widgets.
		this.m_142416_(imagebutton_glock_17);
		this.imagebutton_deagle = new ImageButton(this.f_97735_ - 30, this.f_97736_ + 79, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_deagle.png"), 55, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(1, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_deagle", imagebutton_deagle);
		this.m_142416_(imagebutton_deagle);
		this.imagebutton_cz75_hud = new ImageButton(this.f_97735_ - 30, this.f_97736_ + 124, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_cz75_hud.png"), 55, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(2, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_cz75_hud", imagebutton_cz75_hud);
		this.m_142416_(imagebutton_cz75_hud);
		this.imagebutton_vector45_hud = new ImageButton(this.f_97735_ + 60, this.f_97736_ + 34, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_vector45_hud.png"), 55, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(3, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_vector45_hud", imagebutton_vector45_hud);
		this.m_142416_(imagebutton_vector45_hud);
		this.imagebutton_uzi = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 79, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_uzi.png"), 55, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(4, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_uzi", imagebutton_uzi);
		this.m_142416_(imagebutton_uzi);
		this.imagebutton_m4a1 = new ImageButton(this.f_97735_ + 150, this.f_97736_ + 34, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_m4a1.png"), 55, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(5, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_m4a1", imagebutton_m4a1);
		this.m_142416_(imagebutton_m4a1);
		this.imagebutton_ai_awp = new ImageButton(this.f_97735_ + 150, this.f_97736_ + 124, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_ai_awp.png"), 55, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(6, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 6, x, y, z);
				});
		guistate.put("button:imagebutton_ai_awp", imagebutton_ai_awp);
		this.m_142416_(imagebutton_ai_awp);
		// The x offset 249 column uses 16x16 buttons with a 16x32 texture, so here the hover frame
		// starts at v 16 instead of 18.
		this.imagebutton_sus1 = new ImageButton(this.f_97735_ + 249, this.f_97736_ + 34, 16, 16, 0, 0, 16,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_sus1.png"), 16, 32, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(7, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 7, x, y, z);
				});
		guistate.put("button:imagebutton_sus1", imagebutton_sus1);
		this.m_142416_(imagebutton_sus1);
		this.imagebutton_db_long = new ImageButton(this.f_97735_ + 69, this.f_97736_ + 124, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_db_long.png"), 55, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(8, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 8, x, y, z);
				});
		guistate.put("button:imagebutton_db_long", imagebutton_db_long);
		this.m_142416_(imagebutton_db_long);
		this.imagebutton_aug = new ImageButton(this.f_97735_ + 150, this.f_97736_ + 79, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_aug.png"), 55, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(9, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 9, x, y, z);
				});
		guistate.put("button:imagebutton_aug", imagebutton_aug);
		this.m_142416_(imagebutton_aug);
		this.imagebutton_sus11 = new ImageButton(this.f_97735_ + 249, this.f_97736_ + 79, 16, 16, 0, 0, 16,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_sus11.png"), 16, 32, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(10, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 10, x, y, z);
				});
		guistate.put("button:imagebutton_sus11", imagebutton_sus11);
		this.m_142416_(imagebutton_sus11);
		this.imagebutton_sus12 = new ImageButton(this.f_97735_ + 249, this.f_97736_ + 124, 16, 16, 0, 0, 16,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_sus12.png"), 16, 32, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(11, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 11, x, y, z);
				});
		guistate.put("button:imagebutton_sus12", imagebutton_sus12);
		this.m_142416_(imagebutton_sus12);
		// The x offset -84 column uses 18x18 buttons on an 18x36 texture, placed in the same three
		// rows (34, 79, 124) as the pistol column at -30.
		this.imagebutton_helmet = new ImageButton(this.f_97735_ - 84, this.f_97736_ + 34, 18, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_helmet.png"), 18, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(12, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 12, x, y, z);
				});
		guistate.put("button:imagebutton_helmet", imagebutton_helmet);
		this.m_142416_(imagebutton_helmet);
		this.imagebutton_desue = new ImageButton(this.f_97735_ - 84, this.f_97736_ + 124, 18, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_desue.png"), 18, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(13, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 13, x, y, z);
				});
		guistate.put("button:imagebutton_desue", imagebutton_desue);
		this.m_142416_(imagebutton_desue);
		this.imagebutton_body = new ImageButton(this.f_97735_ - 84, this.f_97736_ + 79, 18, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_body.png"), 18, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(14, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 14, x, y, z);
				});
		guistate.put("button:imagebutton_body", imagebutton_body);
		this.m_142416_(imagebutton_body);
		// The only button in a fourth row: y offset 160 is one row step of 36 below 124, in the
		// same x 150 column as the m4a1, aug and ai_awp buttons.
		this.imagebutton_m249 = new ImageButton(this.f_97735_ + 150, this.f_97736_ + 160, 55, 18, 0, 0, 18,
				new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_m249.png"), 55, 36, e -> {
					StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopctButtonMessage(15, x, y, z));
					ShopctButtonMessage.handleButtonAction(entity, 15, x, y, z);
				});
		guistate.put("button:imagebutton_m249", imagebutton_m249);
		// After this line all sixteen buttons are registered and stored in guistate; id 15 is the
		// highest id that any button sends.
		this.m_142416_(imagebutton_m249);
	}
}
