// Stand-in (stubs/) for Minecraft's living entity: health, effects, hands and item use.
package net.minecraft.world.entity;

import net.minecraft.client.main.Main;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntity extends Entity {
	private float health = 20;
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private ItemStack useItem = ItemStack.f_41583_;
	private int useItemRemaining;

	protected LivingEntity(Level level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public abstract ItemStack m_21205_();

	public ItemStack m_21120_(InteractionHand hand) {
		// The off hand is always empty in this stub.
		return hand == InteractionHand.MAIN_HAND ? m_21205_() : ItemStack.f_41583_;
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = health;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		// Always appends and returns true, whereas Minecraft updates an effect of a kind that is
		// already present.
		return effects.add(effect);
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		if (level.m_5776_())
			Main.print("[swing] " + m_5446_().getString() + " swings " + hand.name().toLowerCase());
	}

	public void m_6672_(InteractionHand hand) {
		useItem = m_21120_(hand);
		useItemRemaining = useItem.m_41720_().m_8105_(useItem);
	}

	public boolean m_6117_() {
		return !useItem.m_41619_();
	}

	public int getUseItemRemainingTicks() {
		return useItemRemaining;
	}

	/** Letting go of the use key: the item is handed the ticks left, and its use stops. */
	public void m_21253_() {
		if (m_6117_()) {
			ItemStack used = useItem;
			useItem = ItemStack.f_41583_;
			used.m_41720_().m_5551_(used, level, this, useItemRemaining);
		}
	}

	/** One tick of using an item: at the end of its use time the item finishes being used. */
	protected void tickUsingItem() {
		if (m_6117_() && --useItemRemaining <= 0) {
			ItemStack used = useItem;
			useItem = ItemStack.f_41583_;
			used.m_41720_().m_5922_(used, level, this);
		}
	}
}
