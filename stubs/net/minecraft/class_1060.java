// Stand-in for Minecraft's TextureManager: registers dynamic textures under new ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    final Map<String, class_1043> textures = new HashMap<>();
    private int nextId = 1;

    public class_2960 method_4617(String prefix, class_1043 texture) {
        class_2960 id = new class_2960("minecraft:dynamic/" + prefix + "_" + nextId++);
        textures.put(id.toString(), texture);
        return id;
    }

    public void method_4615(class_2960 id) {
        // Only unmaps the id; Minecraft's TextureManager also closes the removed texture.
        textures.remove(id.toString());
    }
}
