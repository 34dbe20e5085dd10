/*
 * Puts the first-attack animation name for a held knife into that stack's tag under geckoAnim: a
 * CkknifeItem gets animation.ctknife.attac1 and a TknifeItem gets animation.tknife.attac1, and no
 * hand call follows.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.item.CkknifeItem;
import ralmelor.strelalky.item.TknifeItem;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class KnifeAttacProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For each class the empty write comes first and the attac1 name replaces it in the same
		// call; a non-living entity is checked against ItemStack.f_41583_ instead of a held stack.
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof CkknifeItem) {
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "empty");
		}
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof CkknifeItem) {
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.ctknife.attac1");
		}
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TknifeItem) {
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "empty");
		}
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TknifeItem) {
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation.tknife.attac1");
		}
	}
}
