package de.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameMenuTest {
    @TempDir
    Path gameDir;

    @Test
    void gameMenuShowsTheButtonsOfBothVersionsAndEscapeClosesIt() throws Exception {
        String menu = Host.lastScreen(Host.run(gameDir, "world Alpha", "key ESCAPE"));
        assertTrue(menu.startsWith("screen: Game Menu"), menu);
        assertTrue(menu.contains("button [Cords] at 10,10"), menu);
        assertTrue(menu.contains("button [Saved Coordinates]"), menu);

        assertEquals("screen: none\n", Host.lastScreen(Host.run(gameDir, "world Alpha", "key ESCAPE", "key ESCAPE")));
    }
}
