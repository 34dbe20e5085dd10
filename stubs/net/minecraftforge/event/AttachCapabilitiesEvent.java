// Stand-in (stubs/) for Forge's capability attach event, posted as an entity is made.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

import java.util.List;

public class AttachCapabilitiesEvent<T> extends Event {
	private final T object;
	private final List<ICapabilityProvider> providers;

	public AttachCapabilitiesEvent(T object, List<ICapabilityProvider> providers) {
		this.object = object;
		this.providers = providers;
	}

	public T getObject() {
		return object;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		// The key is ignored, so a duplicate key is accepted, unlike Forge, which throws.
		providers.add(provider);
	}
}
