/*
 * Defines one boolean game rule key, "buytime", in the PLAYER category with default false, built
 * when this class first loads.
 */
package ralmelor.strelalky.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StrelalkyModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> BUYTIME = GameRules.m_46189_("buytime", GameRules.Category.PLAYER,
			GameRules.BooleanValue.m_46250_(false));	
}
