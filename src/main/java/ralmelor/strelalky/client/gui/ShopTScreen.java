/*
 * Client-side screen for a ShopTMenu container. The constructor copies the menu's world, x, y, z
 * position and player. The class draws 21 fixed text labels from translation keys and creates
 * fifteen image buttons at fixed offsets. Each button press sends a ShopTButtonMessage with the
 * button's index and the x, y, z position to the server. It also runs
 * ShopTButtonMessage.handleButtonAction on this client with the same values, so the index alone
 * tells the buttons apart. Every button is also stored in the static guistate map shared with
 * ShopTMenu, and Escape is handled here before other keys reach the superclass.
 */
package ralmelor.strelalky.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.network.ShopTButtonMessage;
import ralmelor.strelalky.world.inventory.ShopTMenu;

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

/**
 * The type parameter ties this screen to ShopTMenu, whose world, x, y, z and entity fields the
 * constructor reads directly.
 */
public class ShopTScreen extends AbstractContainerScreen<ShopTMenu> {
	/**
	 * Alias of the static ShopTMenu.guistate map, so entries put here are visible through
	 * ShopTMenu and to every instance of this screen, not just the current one.
	 */
	private static final HashMap<String, Object> guistate = ShopTMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu; every button message and local handler call carries these
	 * three values unchanged.
	 */
	private final int x, y, z;
	/**
	 * Player taken from the menu and passed to handleButtonAction whenever a button is pressed on
	 * this client.
	 */
	private final Player entity;

	public ShopTScreen(ShopTMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The fixed values 176 and 166 are assigned after super returns, so they replace whatever
		// the superclass constructor left in these two fields.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Calls m_280273_ first, then the superclass method, then m_280072_, all with the same
	 * graphics context, so the order of these three steps decides which one's output comes first.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to white with alpha 1; blending is enabled, given the default
		// function and disabled again with nothing in between, so the method returns with blending
		// off.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape closes the container
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			// Returning true right after this call stops the superclass from also acting on the
			// Escape key.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Every key other than Escape, with or without modifiers, is left to the superclass.
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		// Adds nothing to the superclass behaviour.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Each label's text comes from a translation key under gui.strelalky.shop_t passed to
		// Component.m_237115_. Coordinates are fixed and include negative values such as -102 and
		// -120, so several labels lie left of the origin used for these calls.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_shop"), 78, -20, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_pistols"), -12, 7, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_middle"), 60, 7, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_avtomats"), 159, 7, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_granats"), 240, 7, -1, false);
		// Label rows at y 25, 70, 115 and 151 are each nine less than the button y offsets 34, 79,
		// 124 and 160 used in m_7856_. For example, the glock_17 label at (-30, 25) pairs with its
		// button at offset (-30, 34).
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_glock_17"), -30, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_desert_eagle"), -21, 70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_cz_75"), -21, 115, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_vector_1100"), 69, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_uzi_900"), 69, 70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_yrsus_1300"), 60, 115, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_m4a1_2900"), 150, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_aug_3700"), 150, 70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_awp_4500"), 150, 115, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_cnaragenie"), -102, 7, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_helmet_400"), -102, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_bronizhieliet_600"), -120, 70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_flieshka_200"), 222, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_granata_100"), 222, 70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_dymovaia_150"), 222, 115, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.strelalky.shop_t.label_m249_4100"), 150, 151, -1, false);
	}

	/**
	 * These fields are refilled on every m_7856_ call and are not read elsewhere in this class;
	 * guistate holds the same button objects.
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
	ImageButton imagebutton_body;
	ImageButton imagebutton_m249;

	@Override
	public void m_7856_() {
		// The superclass setup runs first, and f_97735_ and f_97736_ are read only after it, so
		// the button positions use whatever values it leaves there.
		super.m_7856_();
		// Each wide button is 55 by 18 with a 55 by 36 texture and a second texture offset of 18,
		// so its image holds two stacked frames of 18 rows each.
		imagebutton_glock_17 = new ImageButton(this.f_97735_ - 30, this.f_97736_ + 34, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_glock_17.png"), 55, 36, e -> {
			// Index 0 identifies this button; the packet and the local handler below must carry
			// the same index and position so both sides act on the same button.
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(0, x, y, z));
			// Runs the same handler on this client right after the packet is queued, so
			// client-side effects do not wait for the server.
			ShopTButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// The key is "button:" plus the field name, so rerunning m_7856_ replaces this entry with
		// the new button instead of adding a second one.
		guistate.put("button:imagebutton_glock_17", imagebutton_glock_17);
		this.m_142416_(imagebutton_glock_17);
		imagebutton_deagle = new ImageButton(this.f_97735_ - 30, this.f_97736_ + 79, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_deagle.png"), 55, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(1, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_deagle", imagebutton_deagle);
		this.m_142416_(imagebutton_deagle);
		imagebutton_cz75_hud = new ImageButton(this.f_97735_ - 30, this.f_97736_ + 124, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_cz75_hud.png"), 55, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(2, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_cz75_hud", imagebutton_cz75_hud);
		this.m_142416_(imagebutton_cz75_hud);
		imagebutton_vector45_hud = new ImageButton(this.f_97735_ + 60, this.f_97736_ + 34, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_vector45_hud.png"), 55, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(3, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_vector45_hud", imagebutton_vector45_hud);
		this.m_142416_(imagebutton_vector45_hud);
		imagebutton_uzi = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 79, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_uzi.png"), 55, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(4, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_uzi", imagebutton_uzi);
		this.m_142416_(imagebutton_uzi);
		imagebutton_m4a1 = new ImageButton(this.f_97735_ + 150, this.f_97736_ + 34, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_m4a1.png"), 55, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(5, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_m4a1", imagebutton_m4a1);
		this.m_142416_(imagebutton_m4a1);
		imagebutton_ai_awp = new ImageButton(this.f_97735_ + 150, this.f_97736_ + 124, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_ai_awp.png"), 55, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(6, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:imagebutton_ai_awp", imagebutton_ai_awp);
		this.m_142416_(imagebutton_ai_awp);
		// The 16 by 16 buttons use a 16 by 32 texture with offset 16, the same two-frame layout at
		// a smaller size.
		imagebutton_sus1 = new ImageButton(this.f_97735_ + 249, this.f_97736_ + 34, 16, 16, 0, 0, 16, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_sus1.png"), 16, 32, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(7, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_sus1", imagebutton_sus1);
		this.m_142416_(imagebutton_sus1);
		imagebutton_db_long = new ImageButton(this.f_97735_ + 69, this.f_97736_ + 124, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_db_long.png"), 55, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(8, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:imagebutton_db_long", imagebutton_db_long);
		this.m_142416_(imagebutton_db_long);
		imagebutton_aug = new ImageButton(this.f_97735_ + 150, this.f_97736_ + 79, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_aug.png"), 55, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(9, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:imagebutton_aug", imagebutton_aug);
		this.m_142416_(imagebutton_aug);
		imagebutton_sus11 = new ImageButton(this.f_97735_ + 249, this.f_97736_ + 79, 16, 16, 0, 0, 16, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_sus11.png"), 16, 32, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(10, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 10, x, y, z);
		});
		guistate.put("button:imagebutton_sus11", imagebutton_sus11);
		this.m_142416_(imagebutton_sus11);
		imagebutton_sus12 = new ImageButton(this.f_97735_ + 249, this.f_97736_ + 124, 16, 16, 0, 0, 16, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_sus12.png"), 16, 32, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(11, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 11, x, y, z);
		});
		guistate.put("button:imagebutton_sus12", imagebutton_sus12);
		this.m_142416_(imagebutton_sus12);
		// The helmet and body buttons are 18 by 18 with an 18 by 36 texture and offset 18, again
		// two equal frames.
		imagebutton_helmet = new ImageButton(this.f_97735_ - 84, this.f_97736_ + 34, 18, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_helmet.png"), 18, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(12, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 12, x, y, z);
		});
		guistate.put("button:imagebutton_helmet", imagebutton_helmet);
		this.m_142416_(imagebutton_helmet);
		imagebutton_body = new ImageButton(this.f_97735_ - 84, this.f_97736_ + 79, 18, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_body.png"), 18, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(13, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 13, x, y, z);
		});
		guistate.put("button:imagebutton_body", imagebutton_body);
		this.m_142416_(imagebutton_body);
		// This button sits lowest, at y offset 160 under its label at 151. Its index 14 is the
		// highest, so the indices run from 0 to 14 in creation order.
		imagebutton_m249 = new ImageButton(this.f_97735_ + 150, this.f_97736_ + 160, 55, 18, 0, 0, 18, new ResourceLocation("strelalky:textures/screens/atlas/imagebutton_m249.png"), 55, 36, e -> {
			StrelalkyMod.PACKET_HANDLER.sendToServer(new ShopTButtonMessage(14, x, y, z));
			ShopTButtonMessage.handleButtonAction(entity, 14, x, y, z);
		});
		guistate.put("button:imagebutton_m249", imagebutton_m249);
		this.m_142416_(imagebutton_m249);
	}
}
