// Stand-in (stubs/) for Forge's client item extensions: an item's own renderer, if it has one.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.HashMap;
import java.util.Map;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};
	Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();

	static IClientItemExtensions of(ItemStack stack) {
		// This stub calls initializeClient lazily on the first lookup and caches the result per
		// item.
		return BY_ITEM.computeIfAbsent(stack.m_41720_(), item -> {
			IClientItemExtensions[] found = { DEFAULT };
			item.initializeClient(extensions -> found[0] = extensions);
			return found[0];
		});
	}

	default BlockEntityWithoutLevelRenderer getCustomRenderer() {
		return null;
	}
}
