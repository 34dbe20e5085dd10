/*
 * Copies whether the entity's main hand holds the C_4ITEM_2 item into the world-wide plainting
 * flag, and syncs it on every call, whether the flag changed or not.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.init.StrelalkyModItems;
import ralmelor.strelalky.network.StrelalkyModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class C4InHandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The flag belongs to the whole world, not to one entity, so when several entities pass
		// through here, the last one handled decides its value.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == StrelalkyModItems.C_4ITEM_2.get()) {
			{
				StrelalkyModVariables.WorldVariables.get(world).plainting = true;
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
		} else {
			{
				StrelalkyModVariables.WorldVariables.get(world).plainting = false;
				StrelalkyModVariables.WorldVariables.get(world).syncData(world);
			}
		}
	}
}
