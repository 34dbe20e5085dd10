// Stand-in (stubs/) for Minecraft's GUI drawing: records what is drawn as lines of text and
// fails loudly when a texture it is given is not on the classpath.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
	public final List<String> lines = new ArrayList<>();

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.getString(), x, y, color, shadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		lines.add("label: " + text);
		// Returns x unchanged, where the game returns the x after the drawn text.
		return x;
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String path = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
		if (GuiGraphics.class.getClassLoader().getResource(path) == null)
			throw new IllegalStateException("missing texture " + texture + " (" + path + ")");
		lines.add("image: " + texture);
	}
}
