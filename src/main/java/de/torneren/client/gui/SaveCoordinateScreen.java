/*
 * Form that saves the position taken at construction as a named CoordinateEntry. The constructor
 * records x, y, z and the dimension. method_25426 lays out a name box, a prefilled coordinates box
 * and Save / Cancel buttons in a centred 220x150 panel. performSave stores the recorded values,
 * not the box text, then closes the screen through method_25419, which Cancel also calls.
 */
package de.torneren.client.gui;

import de.torneren.data.CoordinateEntry;
import de.torneren.data.CoordinateStorage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SaveCoordinateScreen extends class_437 {
    private class_342 nameBox;
    private class_342 coordsBox;
    /**
     * Recorded once in the constructor, so moving while the screen is open does not change what
     * gets saved.
     */
    private final double playerX;
    private final double playerY;
    private final double playerZ;
    /**
     * Comes from method_29177().toString(). When field_1724 is null, the constructor uses
     * "minecraft:overworld" with all coordinates at zero.
     */
    private final String dimension;

    public SaveCoordinateScreen() {
        super(class_2561.method_43470("Save Coordinates"));
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 != null) {
            this.playerX = mc.field_1724.method_23317();
            this.playerY = mc.field_1724.method_23318();
            this.playerZ = mc.field_1724.method_23321();
            this.dimension = mc.field_1724.method_73183().method_27983().method_29177().toString();
        } else {
            this.playerX = 0;
            this.playerY = 0;
            this.playerZ = 0;
            this.dimension = "minecraft:overworld";
        }
    }

    @Override
    protected void method_25426() {
        int panelWidth = 220;
        int panelHeight = 150;
        // Centres the panel. At 400x240 this gives startX 90 and startY 45, and every field and
        // button offset is added to these.
        int startX = (this.field_22789 - panelWidth) / 2;
        int startY = (this.field_22790 - panelHeight) / 2;

        // Name Field
        nameBox = new class_342(this.field_22793, startX + 15, startY + 35, 190, 20, class_2561.method_43470("Name"));
        nameBox.method_1880(64);
        nameBox.method_47404(class_2561.method_43470("Enter waypoint name..."));
        nameBox.method_25365(true);
        this.method_37063(nameBox);

        // Coordinates Field
        String formattedCoords = String.format(Locale.ROOT, "%.1f, %.1f, %.1f", playerX, playerY, playerZ);
        coordsBox = new class_342(this.field_22793, startX + 15, startY + 75, 190, 20, class_2561.method_43470("Coordinates"));
        // Shows the recorded values to one decimal, with a period as the separator, e.g. "12.5,
        // 64.0, -8.3". performSave never reads this box back.
        coordsBox.method_1852(formattedCoords);
        coordsBox.method_1888(false);
        this.method_37063(coordsBox);

        // Save Button
        class_4185 saveButton = class_4185.method_46430(class_2561.method_43470("Save"), button -> {
            performSave();
        }).method_46434(startX + 15, startY + 110, 90, 20).method_46431();
        this.method_37063(saveButton);

        // Cancel Button
        class_4185 cancelButton = class_4185.method_46430(class_2561.method_43470("Cancel"), button -> {
            this.method_25419();
        }).method_46434(startX + 115, startY + 110, 90, 20).method_46431();
        this.method_37063(cancelButton);
    }

    private void performSave() {
        // Surrounding whitespace is removed, and a blank or whitespace-only name becomes
        // "Waypoint". A name that is already saved is passed on unchanged.
        String name = nameBox.method_1882().trim();
        if (name.isEmpty()) {
            name = "Waypoint";
        }

        // A new formatter per save, using the default time zone with the yyyy-MM-dd HH:mm:ss
        // pattern.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        CoordinateEntry entry = new CoordinateEntry(name, playerX, playerY, playerZ, dimension, timestamp);
        // The entry is stored before method_25419 closes the screen.
        CoordinateStorage.addEntry(entry);
        this.method_25419();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Repeats the panel arithmetic from method_25426 so the labels line up: "Name:" at startY
        // + 24 sits above its box at + 35, and "Coordinates:" at + 64 sits above its box at + 75.
        int panelWidth = 220;
        int panelHeight = 150;
        int startX = (this.field_22789 - panelWidth) / 2;
        int startY = (this.field_22790 - panelHeight) / 2;

        // Dimmed full-screen background
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0x80000000);

        // Panel background and border
        guiGraphics.method_25294(startX, startY, startX + panelWidth, startY + panelHeight, 0xF0101010);
        guiGraphics.method_73198(startX, startY, panelWidth, panelHeight, 0xFF555555);

        // Titles
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, startY + 10, 0xFFFFFFFF);
        guiGraphics.method_25303(this.field_22793, "Name:", startX + 15, startY + 24, 0xFFAAAAAA);
        guiGraphics.method_25303(this.field_22793, "Coordinates:", startX + 15, startY + 64, 0xFFAAAAAA);

        // Called after the panel and labels are drawn.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    // The game keeps running while this screen is open
    @Override
    public boolean method_25421() {
        return false;
    }
}
