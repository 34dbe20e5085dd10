// Stand-in (stubs/) for Minecraft's mob effect.
package net.minecraft.world.effect;

public class MobEffect {
}
