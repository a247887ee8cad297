// Stand-in for Fabric API's FabricDataGenerator: counts the packs created; it takes no providers,
// so it writes no files.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
    public int packs;

    public void createPack() {
        packs++;
    }
}
