/*
 * Queues a broadcast of the round start message after a delay of 100, and from inside that task a
 * further delay of 30, so BUYTIME is set back to false at a total delay of 130.
 */
package ralmelor.strelalky.procedures;

import ralmelor.strelalky.StrelalkyMod;
import ralmelor.strelalky.init.StrelalkyModGameRules;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;

public class StartRoundPart2PProcedure {
	public static void execute(LevelAccessor world) {
		StrelalkyMod.queueServerWork(100, () -> {
			if (!world.m_5776_() && world.m_7654_() != null)
				world.m_7654_().m_6846_().m_240416_(Component.m_237113_("Раунд начался!"), false);
			// Buying closes shortly after the round start announcement
			StrelalkyMod.queueServerWork(30, () -> {
				world.m_6106_().m_5470_().m_46170_(StrelalkyModGameRules.BUYTIME).m_46246_(false, world.m_7654_());
			});
		});
	}
}
