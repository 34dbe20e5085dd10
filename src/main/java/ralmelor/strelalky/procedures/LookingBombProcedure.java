/*
 * Picks an idle looking animation for whichever of four mod items the entity holds and stores its
 * name under geckoAnim in that stack's tag. Each block first compares the held item with the
 * registered item from StrelalkyModItems. It then rolls a random number to choose between looking
 * and the rarer looking2. An instanceof check on the item class comes before every write.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.init.StrelalkyModItems;
import ralmelor.strelalky.item.C4item2Item;
import ralmelor.strelalky.item.CkknifeItem;
import ralmelor.strelalky.item.SyringeItem;
import ralmelor.strelalky.item.TknifeItem;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LookingBombProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == StrelalkyModItems.C_4ITEM_2.get()) {
			// Mth.m_216271_ draws from 1 to 5 with both bounds included, so a 3 selects looking2
			// about one time in five and the other four values select looking.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 3) {
				// The write also needs the item to be a C4item2Item; if the registered item were
				// of another class, neither animation name would be written.
				if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof C4item2Item) {
					(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.c4items2.looking2");
				}
			} else if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof C4item2Item) {
				(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.c4items2.looking");
			}
		}
		// The CT knife follows the same one-in-five draw, writing the ctknife looking names after
		// an instanceof CkknifeItem check.
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == StrelalkyModItems.CKKNIFE.get()) {
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 3) {
				if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof CkknifeItem) {
					(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.ctknife.looking2");
				}
			} else if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof CkknifeItem) {
				(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.ctknife.looking");
			}
		}
		// The T knife uses the same draw and writes the tknife looking names only for a
		// TknifeItem.
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == StrelalkyModItems.TKNIFE.get()) {
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 3) {
				if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TknifeItem) {
					(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.tknife.looking2");
				}
			} else if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TknifeItem) {
				(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.tknife.looking");
			}
		}
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == StrelalkyModItems.SYRINGE.get()) {
			// The syringe draws from 1 to 4 instead, so looking2 comes up about one time in four.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 3) {
				if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SyringeItem) {
					(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.syringe.looking2");
				}
			} else if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SyringeItem) {
				(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.syringe.looking");
			}
		}
	}
}
