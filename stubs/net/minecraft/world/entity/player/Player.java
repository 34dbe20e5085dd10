// Stand-in (stubs/) for Minecraft's player: inventory, menus, food and chat.
package net.minecraft.world.entity.player;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory;
	private final FoodData foodData = new FoodData();
	public final InventoryMenu f_36095_ = new InventoryMenu();
	public AbstractContainerMenu f_36096_ = f_36095_;

	protected Player(Level level, String name, double x, double y, double z, Inventory shared) {
		super(level, x, y, z);
		this.name = name;
		this.inventory = shared == null ? new Inventory(this) : new Inventory(this, shared);
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_(name);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public ItemStack m_21205_() {
		return inventory.m_36056_();
	}

	public FoodData m_36324_() {
		return foodData;
	}

	public void m_5661_(Component message, boolean actionBar) {
		// The action bar flag is ignored, so everything goes to chat.
		Main.print("[chat to " + name + "] " + message.getString());
	}

	public void m_6915_() {
		f_36096_ = f_36095_;
	}

	/** One tick: the inventory's items tick, then item use goes on. */
	public void m_8119_() {
		for (int slot = 0; slot < inventory.f_35974_.size(); slot++) {
			ItemStack stack = inventory.f_35974_.get(slot);
			if (!stack.m_41619_())
				stack.m_41720_().m_6883_(stack, level, this, slot, slot == inventory.f_35977_);
		}
		tickUsingItem();
	}
}
