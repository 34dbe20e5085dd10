// Stand-in (stubs/) for Forge's key mapping registration event.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

import java.util.ArrayList;
import java.util.List;

public class RegisterKeyMappingsEvent extends Event {
	/**
	 * In this stub the list is static and shared by every event; the game adds mappings to its
	 * options.
	 */
	public static final List<KeyMapping> REGISTERED = new ArrayList<>();

	public void register(KeyMapping mapping) {
		REGISTERED.add(mapping);
	}
}
