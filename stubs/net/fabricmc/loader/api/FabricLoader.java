// Stand-in for Fabric Loader: creates the mod's entrypoints from fabric.mod.json and starts the
// stand-in client, or runs the data generators. The launcher (net.fabricmc.loader.launch) calls
// start once the game's classes load through Mixin.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_310;

public class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;
    private final JsonObject entrypoints;

    private FabricLoader(Path gameDir, JsonObject entrypoints) {
        this.gameDir = gameDir;
        this.entrypoints = entrypoints;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        if (entrypoints.has(key)) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return created;
    }

    public static void start(Path gameDir, JsonObject entrypoints, boolean datagen) throws Exception {
        instance = new FabricLoader(gameDir, entrypoints);
        if (datagen) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (DataGeneratorEntrypoint entrypoint : instance.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(generator);
            }
            System.out.println("datagen: " + generator.packs + " pack(s), no providers, no files written");
            return;
        }
        class_310 client = new class_310(gameDir.toFile());
        for (ModInitializer entrypoint : instance.entrypoints("main", ModInitializer.class)) {
            entrypoint.onInitialize();
        }
        for (ClientModInitializer entrypoint : instance.entrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
        client.method_1514();
    }
}
