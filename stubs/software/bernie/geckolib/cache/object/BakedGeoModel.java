// Stand-in (stubs/) for GeckoLib's baked model: the bone tree of a geo.json file.
package software.bernie.geckolib.cache.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BakedGeoModel {
	private final List<GeoBone> topLevelBones = new ArrayList<>();

	public BakedGeoModel(JsonObject geo) {
		Map<String, GeoBone> bones = new HashMap<>();
		// Only bone pivots and rotations are read; the cubes that GeckoLib bakes are dropped.
		for (JsonElement element : geo.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
			JsonObject json = element.getAsJsonObject();
			GeoBone parent = json.has("parent") ? bones.get(json.get("parent").getAsString()) : null;
			GeoBone bone = new GeoBone(parent, json.get("name").getAsString(), vector(json, "pivot", 1), vector(json, "rotation", (float) Math.PI / 180));
			bones.put(bone.getName(), bone);
			(parent == null ? topLevelBones : parent.getChildBones()).add(bone);
		}
	}

	private static float[] vector(JsonObject json, String key, float scale) {
		float[] vector = new float[3];
		JsonArray array = json.getAsJsonArray(key);
		for (int i = 0; array != null && i < 3; i++)
			vector[i] = array.get(i).getAsFloat() * scale;
		return vector;
	}

	public List<GeoBone> topLevelBones() {
		return topLevelBones;
	}
}
