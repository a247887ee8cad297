/*
 * Paged viewer for one world's cords. The list is fetched from CordsConfig once, in the
 * constructor, and page is a zero-based index into it. For the current page, updateImage loads
 * that cord's screenshot into one registered texture and releases the previous one. Page changes,
 * Back and method_25419 all release it as well. Rendering clamps page, then draws either the image
 * with a caption above it or the caption alone, depending on whether a texture id is held.
 */
package de.torneren.cordmanager.client.gui;

import de.torneren.cordmanager.client.CordsConfig;
import de.torneren.cordmanager.client.SavedCord;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class SavedCordsScreen extends class_437 {
    private final class_437 parent;
    private final String worldName;
    private int page = 0;
    /**
     * Fetched once when the screen is constructed; it is not re-read on page changes.
     */
    private List<SavedCord> cords;

    /**
     * Id of the texture registered for the current page, or null; render picks its layout from
     * this.
     */
    private class_2960 currentImageId = null;

    public SavedCordsScreen(class_437 parent, String worldName) {
        super(class_2561.method_43470("Saved Cords - " + worldName));
        this.parent = parent;
        this.worldName = worldName;
        this.cords = CordsConfig.getCords(worldName);
    }

    /**
     * Release comes first, so at most one screenshot texture is held at a time. A missing file, a
     * null filename or a load exception leaves currentImageId null, so that page shows the
     * text-only layout.
     */
    private void updateImage() {
        if (currentImageId != null && field_22787 != null) {
            field_22787.method_1531().method_4615(currentImageId);
            currentImageId = null;
        }

        // Guards cords.get against an empty list or an out-of-range page.
        if (cords.isEmpty() || page < 0 || page >= cords.size() || field_22787 == null) return;
        SavedCord cord = cords.get(page);

        if (cord.screenshotFilename != null) {
            // Resolves the stored bare name against the same screenshots directory NameCordScreen
            // searched.
            File file = new File(new File(field_22787.field_1697, "screenshots"), cord.screenshotFilename);
            if (file.exists()) {
                try (InputStream stream = new FileInputStream(file)) {
                    class_1011 image = class_1011.method_4309(stream);
                    class_1043 texture = new class_1043(image);
                    // Every page registers under the same base name; the returned id is kept so it
                    // can be released later.
                    currentImageId = field_22787.method_1531().method_4617("cordmanager_screenshot", texture);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int centerX = this.field_22789 / 2;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("<"), button -> {
            if (page > 0) {
                page--;
                updateImage();
            }
        }).method_46434(centerX - 100, this.field_22790 - 30, 20, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470(">"), button -> {
            // With 3 cords and page 2, 3 < 3 fails, so ">" does nothing on the last page.
            if (page + 1 < cords.size()) {
                page++;
                updateImage();
            }
        }).method_46434(centerX + 80, this.field_22790 - 30, 20, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Back"), button -> {
            if (this.field_22787 != null) {
                // Releases the texture before switching to the parent menu screen.
                if (currentImageId != null) this.field_22787.method_1531().method_4615(currentImageId);
                this.field_22787.method_1507(parent);
            }
        }).method_46434(centerX - 60, this.field_22790 - 30, 120, 20).method_46431());

        // Runs after the buttons are added and loads the image for the starting page.
        updateImage();
    }

    @Override
    public void method_25419() {
        // Releases the current texture before delegating to super.
        if (currentImageId != null && field_22787 != null) {
            field_22787.method_1531().method_4615(currentImageId);
        }
        super.method_25419();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);

        // Returns before cords.get, which would fail on an empty list.
        if (cords.isEmpty()) {
            context.method_25300(this.field_22793, "No cords saved yet!", this.field_22789 / 2, this.field_22790 / 2, 0xFF5555);
            return;
        }

        // Clamps page into range before indexing; the buttons already keep it in range.
        if (page < 0) page = 0;
        if (page >= cords.size()) page = cords.size() - 1;

        SavedCord cord = cords.get(page);

        if (currentImageId != null) {
            int imgW = 426;
            int imgH = 240;
            // Centered horizontally; imgY is at least 30 to stay below the title at y 20. For
            // example, height 480 gives 480/2 - 120 - 10 = 110, while height 240 gives -10, which
            // becomes 30.
            int imgX = this.field_22789 / 2 - imgW / 2;
            int imgY = Math.max(30, this.field_22790 / 2 - imgH / 2 - 10);

            // draw the screenshot image
            context.method_25290(currentImageId,
                    imgX, imgY, 0.0f, 0.0f,
                    imgW, imgH,
                    imgW, imgH);

            // draw a simple white border rectangle around the image bounds
            context.method_49601(imgX - 1, imgY - 1, imgW + 2, imgH + 2, -1);

            // Removes every "minecraft:" occurrence, so "minecraft:the_nether" shows as
            // "the_nether"; other namespaces stay as written.
            String dimStr = cord.dimension.replace("minecraft:", "");
            // The int casts truncate toward zero, so -12.7 shows as -12.
            class_2561 text = class_2561.method_43470(cord.name + " (" + dimStr + "): " + (int)cord.x + ", " + (int)cord.y + ", " + (int)cord.z).method_27692(class_124.field_1067);

            // The paired calls around the draw limit the 1.1 scale to this caption. Dividing
            // positions by the scale cancels it: width 854 gives 427 / 1.1 = 388, which lands near
            // 427 on screen.
            context.method_51448().method_22903();
            float scale = 1.1f;
            context.method_51448().method_22905(scale, scale, scale);
            int scaledX = (int)((this.field_22789 / 2) / scale);
            // Places the caption about 12 pixels above the image's top edge.
            int scaledY = (int)((imgY - 12) / scale);
            context.method_27534(this.field_22793, text, scaledX, scaledY, 0xFFAA00);
            context.method_51448().method_22909();

        } else {
            String dimStr = cord.dimension.replace("minecraft:", "");
            class_2561 text = class_2561.method_43470(cord.name + " (" + dimStr + "): " + (int)cord.x + ", " + (int)cord.y + ", " + (int)cord.z).method_27692(class_124.field_1067);

            context.method_51448().method_22903();
            float scale = 1.1f;
            context.method_51448().method_22905(scale, scale, scale);
            int scaledX = (int)((this.field_22789 / 2) / scale);
            // Without an image, the caption sits about 40 pixels above the vertical center
            // instead.
            int scaledY = (int)((this.field_22790 / 2 - 40) / scale);
            context.method_27534(this.field_22793, text, scaledX, scaledY, 0xFFAA00);
            context.method_51448().method_22909();
        }

        // Shown one-based: page 0 of 3 cords reads "1 / 3".
        String pageText = (page + 1) + " / " + cords.size();
        context.method_25300(this.field_22793, pageText, this.field_22789 / 2, this.field_22790 - 50, 0xAAAAAA);
    }
}
