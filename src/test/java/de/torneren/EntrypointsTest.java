package de.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The entrypoints that Mod Menu and Fabric's data generation start. */
class EntrypointsTest {
    @TempDir
    Path gameDir;

    @Test
    void modMenuOpensTheSettingsScreenOverItsParent() throws Exception {
        String output = Host.run(gameDir, "modmenu", "click Done", "world Alpha", "key ESCAPE", "modmenu", "click Done");
        assertEquals(List.of("CordManager Settings", "none", "none", "Game Menu", "CordManager Settings", "Game Menu"), Host.screens(output));
        assertTrue(output.contains("text \"No configurable settings.\"") && output.contains("button [Done]"), output);
    }

    @Test
    void dataGenerationCreatesOneEmptyPackAndExits() throws Exception {
        String output = Host.launch("world Alpha\n", "--gameDir", gameDir.toString(), "--datagen");
        assertTrue(output.contains("datagen: 1 pack(s), no providers, no files written"), output);
        assertFalse(output.contains("screen: "), output);
    }
}
