// Stand-in (stubs/) for Forge's registry: ids to values, in the order they came.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final String name;
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

	public ForgeRegistry(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void register(ResourceLocation key, V value) {
		if (values.putIfAbsent(key, value) != null)
			throw new IllegalStateException("duplicate " + name + " " + key);
	}

	@Override
	public V getValue(ResourceLocation key) {
		return values.get(key);
	}

	@Override
	public ResourceLocation getKey(V value) {
		for (Map.Entry<ResourceLocation, V> entry : values.entrySet())
			if (entry.getValue() == value)
				return entry.getKey();
		return null;
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		// Returns the live key set; Forge's registry returns an unmodifiable view.
		return values.keySet();
	}
}
