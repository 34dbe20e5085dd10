// Stand-in (stubs/) for Minecraft's game rules: registered keys, one value each per level.
package net.minecraft.world.level;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
	public static final Map<String, Key<?>> REGISTERED = new LinkedHashMap<>();
	private final Map<Key<?>, Value<?>> rules = new HashMap<>();

	/**
	 * The category is ignored, and a name registered twice replaces the earlier key in REGISTERED,
	 * unlike Minecraft's GameRules, which throws on a duplicate registration.
	 */
	public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, type);
		REGISTERED.put(name, key);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		return (T) rules.computeIfAbsent(key, k -> {
			T value = key.type.factory.get();
			value.name = key.name;
			return value;
		});
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).m_46223_();
	}

	public enum Category {
		PLAYER, UPDATES, CHAT, MISC
	}

	public static final class Key<T extends Value<T>> {
		private final String name;
		private final Type<T> type;

		Key(String name, Type<T> type) {
			this.name = name;
			this.type = type;
		}
	}

	public static class Type<T extends Value<T>> {
		private final Supplier<T> factory;

		Type(Supplier<T> factory) {
			this.factory = factory;
		}
	}

	public abstract static class Value<T extends Value<T>> {
		String name;
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		public static Type<BooleanValue> m_46250_(boolean initial) {
			return new Type<>(() -> {
				BooleanValue rule = new BooleanValue();
				rule.value = initial;
				return rule;
			});
		}

		public boolean m_46223_() {
			return value;
		}

		public void m_46246_(boolean value, MinecraftServer server) {
			this.value = value;
			Main.print("[gamerule] " + name + " = " + value);
		}
	}
}
