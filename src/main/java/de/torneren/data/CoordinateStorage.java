/*
 * Keeps a static, shared list of CoordinateEntry objects and mirrors it to a pretty-printed JSON
 * file in the Fabric config directory. load() replaces the list with the file's contents. addEntry
 * and removeEntry change the list and then call save(), which rewrites the whole file. getEntries
 * returns the live list, so changes made through it reach disk only on the next add or remove. If
 * addEntry runs before load(), the list starts empty and save() overwrites any existing file with
 * just that entry.
 */
package de.torneren.data;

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
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class CoordinateStorage {
    
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The path is resolved once, when the class initialises, and is reused for every load and
     * save.
     */
    private static final File COORDS_FILE = FabricLoader.getInstance().getConfigDir().resolve("cordmanager_coords.json").toFile();
    private static final List<CoordinateEntry> entries = new ArrayList<>();
    // Set while the file exists but could not be read, so that save() leaves it as it is.
    private static boolean readFailed = false;

    public static void load() {
        entries.clear();
        readFailed = false;
        if (COORDS_FILE.exists()) {
            try (FileReader reader = new FileReader(COORDS_FILE)) {
                Type listType = new TypeToken<ArrayList<CoordinateEntry>>(){}.getType();
                // Gson returns null for an empty file, hence the null check rather than addAll on
                // the result.
                List<CoordinateEntry> loaded = GSON.fromJson(reader, listType);
                if (loaded != null) {
                    entries.addAll(loaded);
                }
            } catch (IOException | JsonParseException e) {
                readFailed = true;
                e.printStackTrace();
            }
        }
    }

    public static void save() {
        if (readFailed) return;
        try {
            // mkdirs creates the config directory if it is missing; FileWriter would otherwise
            // throw because the parent path does not exist.
            if (!COORDS_FILE.getParentFile().exists()) {
                COORDS_FILE.getParentFile().mkdirs();
            }
            try (FileWriter writer = new FileWriter(COORDS_FILE)) {
                GSON.toJson(entries, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static List<CoordinateEntry> getEntries() {
        return entries;
    }

    public static void addEntry(CoordinateEntry entry) {
        // Newest first; each add or remove rewrites the whole file, unless load() could not read it.
        entries.add(0, entry); // Add to top of the list
        save();
    }

    public static void removeEntry(CoordinateEntry entry) {
        // List.remove matches by equals and drops only the first match; the file is rewritten even
        // when nothing matched.
        entries.remove(entry);
        save();
    }
}
