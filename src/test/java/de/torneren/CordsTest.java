package de.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Saving with Z and a screenshot, and the Cords screen. */
class CordsTest {
    @TempDir
    Path gameDir;

    /** Stores cords A and B (with screenshots a.png and b.png) for Alpha, and C, whose screenshot is gone. */
    private void storeCords() throws Exception {
        Files.createDirectories(gameDir.resolve("screenshots"));
        for (String file : List.of("a.png", "b.png")) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", gameDir.resolve("screenshots").resolve(file).toFile());
        }
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/cordmanager_cords.json"), "{\"Alpha\": ["
                + "{\"name\": \"A\", \"x\": 1.5, \"y\": 64, \"z\": -2.5, \"dimension\": \"minecraft:overworld\", \"screenshotFilename\": \"a.png\"},"
                + "{\"name\": \"B\", \"x\": 7, \"y\": 70, \"z\": 8, \"dimension\": \"minecraft:the_end\", \"screenshotFilename\": \"b.png\"},"
                + "{\"name\": \"C\", \"x\": 0, \"y\": 0, \"z\": 0, \"dimension\": \"minecraft:overworld\", \"screenshotFilename\": \"gone.png\"}]}");
    }

    @Test
    void zTakesAScreenshotAndSavesTheNamedCordForTheWorld() throws Exception {
        String output = Host.run(gameDir, "world Alpha", "pos 100.7 70 -3.7 minecraft:the_nether", "key Z", "type Base", "click Confirm");
        Matcher chat = Pattern.compile("chat: Saved screenshot as (\\S+\\.png)").matcher(output);
        assertTrue(chat.find(), output);
        assertTrue(Files.exists(gameDir.resolve("screenshots").resolve(chat.group(1))));
        assertEquals(List.of("none", "none", "Save Coordinate", "Save Coordinate", "none"), Host.screens(output));
        JsonObject cord = Host.config(gameDir, "cordmanager_cords.json").getAsJsonObject().getAsJsonArray("Alpha").get(0).getAsJsonObject();
        assertEquals("Base", cord.get("name").getAsString());
        assertEquals(100.7, cord.get("x").getAsDouble());
        assertEquals(70.0, cord.get("y").getAsDouble());
        assertEquals(-3.7, cord.get("z").getAsDouble());
        assertEquals("minecraft:the_nether", cord.get("dimension").getAsString());
        assertEquals(chat.group(1), cord.get("screenshotFilename").getAsString());

        output = Host.run(gameDir, "server Beta", "key Z", "type Far", "click Confirm");
        assertEquals("Far", Host.config(gameDir, "cordmanager_cords.json").getAsJsonObject().getAsJsonArray("Beta").get(0)
                .getAsJsonObject().get("name").getAsString());
    }

    @Test
    void zRulesBlankNameAndNoWorld() throws Exception {
        String output = Host.run(gameDir, "key Z", "world Alpha", "key Z", "click Confirm");
        assertEquals(2, output.split("chat: Saved screenshot as ").length - 1, output);
        assertEquals(List.of("none", "none", "Save Coordinate", "none"), Host.screens(output));
        assertFalse(Files.exists(gameDir.resolve("config/cordmanager_cords.json")));

        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/cordmanager_cords.json"), "{\"Alpha\": [");
        Host.run(gameDir, "world Alpha", "key Z", "type Base", "click Confirm");
        assertEquals("{\"Alpha\": [", Files.readString(gameDir.resolve("config/cordmanager_cords.json")));
    }

    @Test
    void cordsScreenPagesThroughTheWorldsCordsWithTheirScreenshots() throws Exception {
        storeCords();
        String output = Host.run(gameDir, "world Alpha", "key ESCAPE", "click Cords", "click <", "click >", "click >", "click >", "click Back");
        String[] screens = output.split("(?=screen: )");
        String first = screens[screens.length - 6];
        assertTrue(first.contains("texture \"minecraft:dynamic/cordmanager_screenshot_1 426x240\""), first);
        assertTrue(first.contains("text \"A (overworld): 1, 64, -2\"") && first.contains("text \"1 / 3\""), first);
        assertEquals(first, screens[screens.length - 5]);
        String second = screens[screens.length - 4];
        assertTrue(second.contains("texture \"minecraft:dynamic/cordmanager_screenshot_2 426x240\""), second);
        assertTrue(second.contains("text \"B (the_end): 7, 70, 8\"") && second.contains("text \"2 / 3\""), second);
        String third = screens[screens.length - 3];
        assertTrue(third.contains("text \"C (overworld): 0, 0, 0\"") && !third.contains("texture"), third);
        assertEquals(third, screens[screens.length - 2]);
        assertTrue(screens[screens.length - 1].startsWith("screen: Game Menu"));

        String menu = Host.lastScreen(Host.run(gameDir, "world Alpha", "key ESCAPE", "click Cords", "click Back"));
        assertTrue(menu.startsWith("screen: Game Menu") && !menu.contains("held texture"), menu);
    }

    @Test
    void cordsScreenShowsOnlyItsOwnWorld() throws Exception {
        storeCords();
        String page = Host.lastScreen(Host.run(gameDir, "world Gamma", "key ESCAPE", "click Cords"));
        assertTrue(page.startsWith("screen: Saved Cords - Gamma") && page.contains("text \"No cords saved yet!\""), page);
    }
}
