/*
 * Declares the mod's sound event register in the "strelalky" namespace with seven sound events.
 * Each entry's registry name matches the path of the ResourceLocation passed to
 * SoundEvent.m_262824_, so the registered id and the event's own location are the same
 * strelalky:<name>. Renaming one without the other makes them differ.
 */
package ralmelor.strelalky.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class StrelalkyModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "strelalky");
	/**
	 * Like every entry below, this SoundEvent is created only when the register fires, not when
	 * the class loads.
	 */
	public static final RegistryObject<SoundEvent> PLANTING = REGISTRY.register("planting",
			() -> SoundEvent.m_262824_(new ResourceLocation("strelalky", "planting")));
	public static final RegistryObject<SoundEvent> ISPLANTING = REGISTRY.register("isplanting",
			() -> SoundEvent.m_262824_(new ResourceLocation("strelalky", "isplanting")));
	public static final RegistryObject<SoundEvent> DEFUSING = REGISTRY.register("defusing",
			() -> SoundEvent.m_262824_(new ResourceLocation("strelalky", "defusing")));
	public static final RegistryObject<SoundEvent> DEFUSED = REGISTRY.register("defused",
			() -> SoundEvent.m_262824_(new ResourceLocation("strelalky", "defused")));
	public static final RegistryObject<SoundEvent> TERRORISTWIN = REGISTRY.register("terroristwin",
			() -> SoundEvent.m_262824_(new ResourceLocation("strelalky", "terroristwin")));
	public static final RegistryObject<SoundEvent> CTWIN = REGISTRY.register("ctwin",
			() -> SoundEvent.m_262824_(new ResourceLocation("strelalky", "ctwin")));
	public static final RegistryObject<SoundEvent> ROUNDEND = REGISTRY.register("roundend",
			() -> SoundEvent.m_262824_(new ResourceLocation("strelalky", "roundend")));
}
