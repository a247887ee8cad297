package de.torneren.cordmanager.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The cords of each world name, saved as pretty-printed JSON in the Fabric config directory.
 */
public class CordsConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("cordmanager_cords.json").toFile();
	private static final Map<String, List<SavedCord>> cords = new HashMap<>();
	// Set while the file exists but could not be read, so that save() leaves it as it is.
	private static boolean readFailed = false;

	public static void load() {
		// Clearing first makes a reload replace what is held, not add to it.
		cords.clear();
		readFailed = false;
		if (CONFIG_FILE.exists()) {
			try (FileReader reader = new FileReader(CONFIG_FILE)) {
				Type mapType = new TypeToken<HashMap<String, ArrayList<SavedCord>>>(){}.getType();
				Map<String, List<SavedCord>> loaded = GSON.fromJson(reader, mapType);
				// Gson returns null for an empty file.
				if (loaded != null) {
					cords.putAll(loaded);
				}
			} catch (IOException | JsonParseException e) {
				readFailed = true;
				e.printStackTrace();
			}
		}
	}

	private static void save() {
		if (readFailed) return;
		try {
			CONFIG_FILE.getParentFile().mkdirs();
			try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
				GSON.toJson(cords, writer);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The world's live list; an empty one for a world with none.
	 */
	public static List<SavedCord> getCords(String worldName) {
		return cords.getOrDefault(worldName, new ArrayList<>());
	}

	public static void addCord(String worldName, SavedCord cord) {
		cords.computeIfAbsent(worldName, key -> new ArrayList<>()).add(cord);
		save();
	}
}
