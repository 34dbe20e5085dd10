/*
 * Writes the idle animation name into the "geckoAnim" tag of the main-hand stack when its item is
 * a C4item2Item. Entities that are not living read the empty stack and are left alone.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.item.C4item2Item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class C4IdleAnimProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof C4item2Item) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", ("animation.c4items2.idle"));
		}
	}
}
