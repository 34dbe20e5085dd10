// Stand-in (stubs/) for Minecraft's player inventory. A client's copy holds the server's stacks.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inventory {
	public final List<ItemStack> f_35974_;
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
		this.f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	}

	Inventory(Player player, Inventory shared) {
		this.f_35978_ = player;
		this.f_35974_ = shared.f_35974_;
	}

	public ItemStack m_36056_() {
		return f_35974_.get(f_35977_);
	}

	public void m_6836_(int slot, ItemStack stack) {
		f_35974_.set(slot, stack);
	}

	public void m_6211_() {
		Collections.fill(f_35974_, ItemStack.f_41583_);
	}

	/**
	 * Matches by item alone, where Minecraft also compares tags and searches the armor and
	 * off-hand slots.
	 */
	public boolean m_36063_(ItemStack stack) {
		for (ItemStack held : f_35974_)
			if (!held.m_41619_() && held.m_41720_() == stack.m_41720_())
				return true;
		return false;
	}
}
