package de.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Saving with F8 and the Saved Coordinates list. */
class CoordinatesTest {
    @TempDir
    Path gameDir;

    private JsonArray stored() throws Exception {
        return Host.config(gameDir, "cordmanager_coords.json").getAsJsonArray();
    }

    /** Writes entries named E1 (oldest, last in the file) to E{count}. */
    private void storeEntries(int count) throws Exception {
        JsonArray entries = new JsonArray();
        for (int i = count; i >= 1; i--) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", "E" + i);
            entry.addProperty("x", i);
            entry.addProperty("y", 64);
            entry.addProperty("z", 0);
            entry.addProperty("dimension", "minecraft:overworld");
            entries.add(entry);
        }
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/cordmanager_coords.json"), entries.toString());
    }

    @Test
    void f8SavesThePositionUnderTheTypedName() throws Exception {
        storeEntries(1);
        String output = Host.run(gameDir, "world Alpha", "pos 12.34 64 -5.06", "key F8", "type Home", "click Save");
        assertTrue(output.contains("field \"12.3, 64.0, -5.1\""), output);
        assertEquals("none", Host.screens(output).get(4));
        assertEquals(2, stored().size());
        JsonObject entry = stored().get(0).getAsJsonObject();
        assertEquals("Home", entry.get("name").getAsString());
        assertEquals(12.34, entry.get("x").getAsDouble());
        assertEquals(64.0, entry.get("y").getAsDouble());
        assertEquals(-5.06, entry.get("z").getAsDouble());
        assertEquals("minecraft:overworld", entry.get("dimension").getAsString());
        assertTrue(entry.get("timestamp").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    void f8RulesBlankNameCancelAndWhenNothingOpens() throws Exception {
        String output = Host.run(gameDir, "key F8", "world Alpha", "key ESCAPE", "key F8", "key ESCAPE",
                "key F8", "click Cancel", "key F8", "type   ", "click Save");
        assertEquals(List.of("none", "none", "Game Menu", "Game Menu", "none", "Save Coordinates", "none",
                "Save Coordinates", "Save Coordinates", "none"), Host.screens(output));
        JsonArray entries = stored();
        assertEquals(1, entries.size());
        assertEquals("Waypoint", entries.get(0).getAsJsonObject().get("name").getAsString());

        Files.writeString(gameDir.resolve("config/cordmanager_coords.json"), "[{\"name\": ");
        Host.run(gameDir, "world Alpha", "key F8", "click Save");
        assertEquals("[{\"name\": ", Files.readString(gameDir.resolve("config/cordmanager_coords.json")));
    }

    @Test
    void savedCoordinatesListPagesCopiesDeletesAndReturns() throws Exception {
        storeEntries(5);
        String output = Host.run(gameDir, "world Alpha", "key ESCAPE", "click Saved Coordinates", "click Next >", "click Copy",
                "click < Prev", "click Delete", "click Done");
        String page = output.split("(?=screen: )")[3];
        assertTrue(page.contains("text \"Page 1 / 2\""), page);
        assertTrue(page.indexOf("\"E5\"") < page.indexOf("\"E2\"") && !page.contains("\"E1\""), page);
        assertTrue(page.contains("text \"5.0, 64.0, 0.0 [minecraft:overworld]\""), page);
        assertTrue(page.contains("button [< Prev] at 120,240 55x20 inactive"), page);
        assertTrue(output.contains("text \"Page 2 / 2\""), output);
        assertTrue(output.contains("clipboard: 1.0 64.0 0.0"), output);
        assertTrue(Host.lastScreen(output).startsWith("screen: Game Menu"), output);
        assertEquals(4, stored().size());
        assertEquals("E4", stored().get(0).getAsJsonObject().get("name").getAsString());

        page = Host.lastScreen(Host.run(gameDir, "world Alpha", "key ESCAPE", "click Saved Coordinates"));
        assertTrue(page.contains("text \"Page 1 / 1\"") && !page.contains("\"E5\"") && page.contains("\"E1\""), page);
    }

    @Test
    void listPagingRulesAtTheLastPage() throws Exception {
        storeEntries(8);
        String page = Host.lastScreen(Host.run(gameDir, "world Alpha", "key ESCAPE", "click Saved Coordinates", "click Next >"));
        assertTrue(page.contains("text \"Page 2 / 2\"") && page.contains("button [Next >] at 305,240 55x20 inactive"), page);

        storeEntries(5);
        page = Host.lastScreen(Host.run(gameDir, "world Alpha", "key ESCAPE", "click Saved Coordinates", "click Next >", "click Delete"));
        assertTrue(page.contains("text \"Page 1 / 1\"") && page.contains("\"E2\""), page);
        assertEquals(4, stored().size());
    }
}
