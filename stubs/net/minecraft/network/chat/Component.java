// Stand-in (stubs/) for Minecraft's text component: literal or translated through Language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class Component {
	private final String text;
	private final boolean translatable;
	private final Object[] args;

	private Component(String text, boolean translatable, Object[] args) {
		this.text = text;
		this.translatable = translatable;
		this.args = args;
	}

	public static Component m_237113_(String text) {
		return new Component(text, false, new Object[0]);
	}

	public static Component m_237115_(String key) {
		return new Component(key, true, new Object[0]);
	}

	public static Component m_237110_(String key, Object... args) {
		return new Component(key, true, args);
	}

	public String getString() {
		// A bad pattern throws here, where Minecraft's translated text shows the raw string
		// instead.
		return translatable ? String.format(Language.get(text), args) : text;
	}
}
