package ralmelor.strelalky;

import static org.junit.jupiter.api.Assertions.assertTrue;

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

/** Issue 9: every translation key the code names is in en_us.json. */
class ResourcesTest {
	@Test
	void everyKeyTheCodeNamesIsTranslated() throws Exception {
		JsonObject lang = JsonParser.parseString(Files.readString(Path.of("src/main/resources/assets/strelalky/lang/en_us.json"))).getAsJsonObject();
		Pattern named = Pattern.compile("m_23711[05]_\\(\"([^\"]+)\"|KeyMapping\\(\"([^\"]+)\"|\"(key\\.categories\\.[a-z]+)\"|REGISTRY\\.register\\(\"([a-z_0-9]+)\"");
		List<String> missing = new ArrayList<>();
		try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
				Matcher m = named.matcher(Files.readString(file));
				while (m.find()) {
					String key = m.group(4) == null ? (m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3))
							: (file.endsWith("StrelalkyModBlocks.java") ? "block.strelalky." : "item.strelalky.") + m.group(4);
					boolean registryEntry = m.group(4) != null && !file.endsWith("StrelalkyModBlocks.java") && !file.endsWith("StrelalkyModItems.java");
					if (!registryEntry && !lang.has(key))
						missing.add(key + " (" + file.getFileName() + ")");
				}
			}
		}
		assertTrue(missing.isEmpty(), "missing: " + missing);
	}
}
