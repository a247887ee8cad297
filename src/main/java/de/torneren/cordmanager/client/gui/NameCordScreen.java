/*
 * Naming prompt opened after a capture, holding the world name, coordinates and dimension it was
 * built with. Confirm reads the text field. For a non-blank name it stores a SavedCord under that
 * world name in CordsConfig, tagged with the newest .png found in the screenshots directory.
 * Either way it then calls method_1507(null).
 */
package de.torneren.cordmanager.client.gui;

import de.torneren.cordmanager.client.CordsConfig;
import de.torneren.cordmanager.client.SavedCord;

import java.io.File;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class NameCordScreen extends class_437 {
    private final String worldName;
    private final double x;
    private final double y;
    private final double z;
    private final String dimension;

    private class_342 nameField;

    public NameCordScreen(String worldName, double x, double y, double z, String dimension) {
        super(class_2561.method_43470("Save Coordinate"));
        this.worldName = worldName;
        this.x = x;
        this.y = y;
        this.z = z;
        this.dimension = dimension;
    }

    /**
     * Returns the bare file name of the .png with the greatest lastModified, or null if there is
     * no client, no directory or no match. With equal times the earlier array entry wins because
     * the test is strict. It runs when Confirm is clicked, so it takes whatever file is newest at
     * that moment.
     */
    private String findLatestScreenshot() {
        if (field_22787 == null) return null;
        File dir = new File(field_22787.field_1697, "screenshots");
        if (!dir.exists() || !dir.isDirectory()) return null;
        File[] files = dir.listFiles((d, name) -> name.endsWith(".png"));
        if (files == null || files.length == 0) return null;
        File latest = files[0];
        for (File f : files) if (f.lastModified() > latest.lastModified()) latest = f;
        return latest.getName();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // Centered 200 wide: with width 854, centerX is 427 and the field spans x 327 to 527, 20
        // above the vertical center.
        nameField = new class_342(this.field_22793, centerX - 100, centerY - 20, 200, 20, class_2561.method_43470("Name"));
        this.method_37063(nameField);
        this.method_48265(nameField);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Confirm"), button -> {
            String name = nameField.method_1882();
            // Empty or whitespace-only names, such as "   ", skip saving entirely; no cord is
            // written.
            if (name != null && !name.trim().isEmpty()) {
                String screenshotFilename = findLatestScreenshot();
                CordsConfig.addCord(worldName, new SavedCord(name, x, y, z, dimension, screenshotFilename));
            }
            // Reached on both the save and the skip path, so Confirm always leaves this screen.
            if (this.field_22787 != null) {
                this.field_22787.method_1507(null);
            }
        }).method_46434(centerX - 100, centerY + 10, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title sits 50 above center, above the field at centerY - 20 and the button at
        // centerY + 10.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 50, 0xFFFFFF);
    }
}
