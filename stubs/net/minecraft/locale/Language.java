// Stand-in (stubs/) for Minecraft's language table: en_us.json of each loaded mod.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraftforge.fml.ModLoader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
	private static Map<String, String> table;

	public static String get(String key) {
		if (table == null) {
			table = new HashMap<>();
			for (String modid : ModLoader.MOD_IDS) {
				try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + modid + "/lang/en_us.json")) {
					if (in != null)
						table.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {
						}.getType()));
				} catch (java.io.IOException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		// In this stub the table is read once, on first call, from the en_us files only; the game
		// follows the selected language.
		return table.getOrDefault(key, key);
	}
}
