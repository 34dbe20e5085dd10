/*
 * Plain item with no behaviour of its own beyond its stack size and rarity.
 */
package ralmelor.strelalky.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class StrelalkyLogoItem extends Item {
	/**
	 * Stacks to at most one per slot, with common rarity.
	 */
	public StrelalkyLogoItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
