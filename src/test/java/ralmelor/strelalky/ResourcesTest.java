/*
 * Checks resources against the code in two ways. One test scans every Java source under
 * src/main/java for translation keys and looks each one up in en_us.json. The other starts a Game,
 * reads the block and item ids the loader prints, and follows them to blockstates, models, parent
 * models and textures. The paths are relative, so the tests must run from the project root.
 */
package ralmelor.strelalky;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** Every translation key the code names is in en_us.json, and every block and item has its model. */
class ResourcesTest {
	private static final Path ASSETS = Path.of("src/main/resources/assets/strelalky");

	@Test
	void everyKeyTheCodeNamesIsTranslated() throws Exception {
		JsonObject lang = JsonParser.parseString(Files.readString(ASSETS.resolve("lang/en_us.json"))).getAsJsonObject();
		// Group 1 is the string given to m_237110_ or m_237115_, group 2 is a KeyMapping's first
		// argument, group 3 is any key.categories.* literal, and group 4 is an id passed to
		// REGISTRY.register.
		Pattern named = Pattern.compile("m_23711[05]_\\(\"([^\"]+)\"|KeyMapping\\(\"([^\"]+)\"|\"(key\\.categories\\.[a-z]+)\"|REGISTRY\\.register\\(\"([a-z_0-9]+)\"");
		List<String> missing = new ArrayList<>();
		try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
				Matcher m = named.matcher(Files.readString(file));
				while (m.find()) {
					// A registry id gets its prefix from the file it is in: "c_4" registered in
					// StrelalkyModBlocks.java becomes block.strelalky.c_4, and an id in any other
					// file becomes item.strelalky.<id>.
					String key = m.group(4) == null ? (m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3))
							: (file.endsWith("StrelalkyModBlocks.java") ? "block.strelalky." : "item.strelalky.") + m.group(4);
					// Path.endsWith compares whole name elements, so only registry ids from those
					// two files are checked; ids registered in other files need no translation
					// here.
					boolean registryEntry = m.group(4) != null && !file.endsWith("StrelalkyModBlocks.java") && !file.endsWith("StrelalkyModItems.java");
					if (!registryEntry && !lang.has(key))
						missing.add(key + " (" + file.getFileName() + ")");
				}
			}
		}
		assertTrue(missing.isEmpty(), "missing: " + missing);
	}

	@Test
	void everyBlockAndItemHasItsModelAndEveryTextureExists() throws Exception {
		String loaded = new Game().run();
		List<String> missing = new ArrayList<>();
		List<Path> models = new ArrayList<>();
		for (String kind : new String[] { "blocks", "items" }) {
			Matcher ids = Pattern.compile("\\[loader\\] " + kind + ": (.*)").matcher(loaded);
			assertTrue(ids.find(), loaded);
			for (String id : ids.group(1).split(", ")) {
				// Cuts off the first 10 characters unchecked, so every id is expected to start
				// with strelalky:.
				String name = id.substring("strelalky:".length());
				Path blockstate = ASSETS.resolve("blockstates/" + name + ".json");
				if (kind.equals("items"))
					models.add(ASSETS.resolve("models/item/" + name + ".json"));
				else if (Files.exists(blockstate))
					for (JsonElement variant : json(blockstate).getAsJsonObject("variants").asMap().values())
						models.add(model(variant.getAsJsonObject().get("model").getAsString()));
				else
					missing.add("blockstate of " + id);
			}
		}
		// This is an index loop because strelalky parent models are appended while it runs, and
		// each appended model is checked in turn. For example, an item model with parent
		// strelalky:block/c_4 adds models/block/c_4.json.
		for (int i = 0; i < models.size(); i++) {
			if (!Files.exists(models.get(i))) {
				missing.add(models.get(i).toString());
				continue;
			}
			JsonObject model = json(models.get(i));
			// Every model reached must name a parent; parents outside strelalky: are not followed.
			if (model.get("parent").getAsString().startsWith("strelalky:"))
				models.add(model(model.get("parent").getAsString()));
			if (model.has("textures"))
				for (JsonElement texture : model.getAsJsonObject("textures").asMap().values())
					if (!Files.exists(ASSETS.resolve("textures/" + texture.getAsString().substring("strelalky:".length()) + ".png")))
						missing.add(texture.getAsString());
		}
		assertTrue(missing.isEmpty(), "missing: " + missing);
	}

	private static Path model(String id) {
		return ASSETS.resolve("models/" + id.substring("strelalky:".length()) + ".json");
	}

	private static JsonObject json(Path file) throws Exception {
		return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}
}
