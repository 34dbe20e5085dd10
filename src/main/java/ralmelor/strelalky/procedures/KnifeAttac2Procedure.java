/*
 * Puts the second-attack animation name for a held knife into that stack's tag under geckoAnim,
 * then makes a living entity call m_21011_ for the main hand. The stack is m_21205_ of a
 * LivingEntity, or ItemStack.f_41583_ for any other entity.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.item.CkknifeItem;
import ralmelor.strelalky.item.TknifeItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class KnifeAttac2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each knife class writes empty and then its attac2 name to the same key in one call, so
		// the attac2 name is what remains; an item of neither class leaves the tag untouched.
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof CkknifeItem) {
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "empty");
		}
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof CkknifeItem) {
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.ctknife.attac2");
		}
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TknifeItem) {
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "empty");
		}
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TknifeItem) {
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.tknife.attac2");
		}
		// Only a LivingEntity gets this call, with MAIN_HAND and true; other entities end after
		// the tag writes.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21011_(InteractionHand.MAIN_HAND, (true));
	}
}
