// Stand-in (stubs/) for Minecraft's mob effects: only slowness.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19597_ = new MobEffect();
}
