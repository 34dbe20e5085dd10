// Stand-in (stubs/) for Minecraft's saved data storage of one level, kept in memory.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
		// The loader is ignored and nothing is read from disk, unlike Minecraft.
		return (T) cache.computeIfAbsent(name, n -> factory.get());
	}
}
