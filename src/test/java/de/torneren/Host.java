package de.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in host with the mod as a child process, as the README's start command does,
 * types the given commands and returns what it printed.
 */
final class Host {
    static String run(Path gameDir, String... commands) throws Exception {
        return launch(String.join("\n", commands) + "\n", "--gameDir", gameDir.toString());
    }

    static String launch(String input, String... options) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.language=de", "-Duser.country=DE", // a locale with decimal commas
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher"));
        command.addAll(List.of(options));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), output);
        assertEquals(0, process.exitValue(), output);
        return output;
    }

    /** The screen printed after the last command. */
    static String lastScreen(String output) {
        return output.substring(output.lastIndexOf("screen: "));
    }

    /** The title of the open screen after each command, "none" for no screen. */
    static List<String> screens(String output) {
        return output.lines().filter(line -> line.startsWith("screen: ")).map(line -> line.substring(8)).toList();
    }

    static JsonElement config(Path gameDir, String file) throws Exception {
        return JsonParser.parseString(Files.readString(gameDir.resolve("config").resolve(file)));
    }
}
