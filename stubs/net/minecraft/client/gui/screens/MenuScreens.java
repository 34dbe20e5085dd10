// Stand-in (stubs/) for Minecraft's menu screen registry; opens a screen on a client.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import java.util.LinkedHashMap;
import java.util.Map;

public class MenuScreens {
	public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		SCREENS.put(type, constructor);
	}

	/** The client side of opening a menu: builds the menu from the server's data, then the screen. */
	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> void open(MenuType<M> type, Minecraft client, int id, Component title, FriendlyByteBuf data) {
		ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(type);
		// Throws when no screen is registered, where the game only logs a warning and opens
		// nothing.
		if (constructor == null)
			throw new IllegalStateException("no screen registered for menu " + type);
		Minecraft previous = Minecraft.switchTo(client);
		Inventory inventory = client.f_91074_.m_150109_();
		M menu = type.create(id, inventory, data);
		client.f_91074_.f_36096_ = menu;
		client.m_91152_(constructor.m_96214_(menu, inventory, title));
		Minecraft.switchTo(previous);
	}

	@FunctionalInterface
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U m_96214_(T menu, Inventory inventory, Component title);
	}
}
