/*
 * Lists saved coordinates as cards, four to a page, each with Delete and Copy buttons, above a
 * Prev / Done / Next row. rebuildListWidgets creates the buttons and method_25394 draws the cards.
 * Both repeat the same layout arithmetic, so a change to one must be made in the other as well.
 * currentPage is the shared state: the buttons change it and call for a rebuild, and the rebuild
 * clamps it into range. Closing returns to the screen the list was opened from.
 */
package de.torneren.client.gui;

import de.torneren.data.CoordinateEntry;
import de.torneren.data.CoordinateStorage;

import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class CoordinatesListScreen extends class_437 {
    /**
     * The screen that method_25419 reopens when this one closes.
     */
    private final class_437 parentScreen;
    /**
     * Zero-based page index. It survives rebuilds and is clamped at the start of each one.
     */
    private int currentPage = 0;
    private static final int ENTRIES_PER_PAGE = 4;

    public CoordinatesListScreen(class_437 parentScreen) {
        super(class_2561.method_43470("Saved Coordinates"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void method_25426() {
        // Reloads storage on every init, so the cards show whatever CoordinateStorage.load
        // produces before any widgets are built.
        CoordinateStorage.load();
        rebuildListWidgets();
    }

    private void rebuildListWidgets() {
        // Called before any button is added on every rebuild, whether the rebuild follows a delete
        // or a page change; a full new set of buttons is then added.
        this.method_37067();
        List<CoordinateEntry> entries = CoordinateStorage.getEntries();
        // Ceiling division with a floor of one page: 0 entries give 1 page, 4 give 1, and 5 give
        // 2.
        int totalPages = Math.max(1, (int) Math.ceil(entries.size() / (double) ENTRIES_PER_PAGE));

        // Needed after a delete empties the last page. With 5 entries on page index 1, deleting
        // the fifth leaves 4 entries and 1 page, so currentPage drops to 0.
        if (currentPage >= totalPages) currentPage = totalPages - 1;
        if (currentPage < 0) currentPage = 0;

        int startY = 40;
        int cardHeight = 44;
        // Cards are at most 440 wide, keep 10 pixels clear on each side of narrow screens, and are
        // centred. For example, a width of 300 gives cardWidth 280 and startX 10.
        int cardWidth = Math.min(440, this.field_22789 - 20);
        int startX = (this.field_22789 - cardWidth) / 2;

        int startIndex = currentPage * ENTRIES_PER_PAGE;
        // Slice bounds for the current page: page index 1 of 6 entries covers indexes 4 and 5.
        int endIndex = Math.min(startIndex + ENTRIES_PER_PAGE, entries.size());

        for (int i = startIndex; i < endIndex; i++) {
            CoordinateEntry entry = entries.get(i);
            // Cards step 50 pixels apart (44 high plus a 6 gap), so four cards span y 40 to 234.
            int itemY = startY + (i - startIndex) * (cardHeight + 6);

            int btnY = itemY + 12;
            // Buttons sit 8 pixels inside the card's right edge. Delete covers the last 55 pixels,
            // and Copy ends 5 pixels before it.
            int rightX = startX + cardWidth - 8;

            class_4185 deleteBtn = class_4185.method_46430(class_2561.method_43470("Delete"), button -> {
                // Removes the entry captured for this card, then rebuilds so the page clamp and
                // the buttons follow the shorter list.
                CoordinateStorage.removeEntry(entry);
                rebuildListWidgets();
            }).method_46434(rightX - 55, btnY, 55, 20).method_46431();
            this.method_37063(deleteBtn);

            class_4185 copyBtn = class_4185.method_46430(class_2561.method_43470("Copy"), button -> {
                // Locale.ROOT keeps the decimal point a period, with one decimal per axis
                // separated by spaces, e.g. "100.0 64.0 -20.5".
                String text = String.format(Locale.ROOT, "%.1f %.1f %.1f", entry.getX(), entry.getY(), entry.getZ());
                class_310.method_1551().field_1774.method_1455(text);
            }).method_46434(rightX - 115, btnY, 55, 20).method_46431();
            this.method_37063(copyBtn);
        }

        int navY = this.field_22790 - 30;

        class_4185 prevBtn = class_4185.method_46430(class_2561.method_43470("< Prev"), button -> {
            if (currentPage > 0) {
                currentPage--;
                rebuildListWidgets();
            }
        }).method_46434(this.field_22789 / 2 - 120, navY, 55, 20).method_46431();
        // field_22763 gets the same condition the click handler checks again before it moves the
        // page.
        prevBtn.field_22763 = currentPage > 0;
        this.method_37063(prevBtn);

        class_4185 doneBtn = class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419())
                .method_46434(this.field_22789 / 2 - 50, navY, 100, 20).method_46431();
        this.method_37063(doneBtn);

        class_4185 nextBtn = class_4185.method_46430(class_2561.method_43470("Next >"), button -> {
            // Advances only if entries exist past this page. With 8 entries on page index 1, (1 +
            // 1) * 4 = 8 is not below 8, so there is no next page.
            if ((currentPage + 1) * ENTRIES_PER_PAGE < entries.size()) {
                currentPage++;
                rebuildListWidgets();
            }
        }).method_46434(this.field_22789 / 2 + 65, navY, 55, 20).method_46431();
        nextBtn.field_22763 = (currentPage + 1) * ENTRIES_PER_PAGE < entries.size();
        this.method_37063(nextBtn);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Fills the whole screen first, then draws the title, the page counter and the cards.
        // super.method_25394 is called last.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);

        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFFFF);

        List<CoordinateEntry> entries = CoordinateStorage.getEntries();
        // Uses the same page count as rebuildListWidgets. An empty list reads "Page 1 / 1" because
        // currentPage was clamped to 0.
        int totalPages = Math.max(1, (int) Math.ceil(entries.size() / (double) ENTRIES_PER_PAGE));
        String pageInfo = String.format("Page %d / %d", currentPage + 1, totalPages);
        guiGraphics.method_25300(this.field_22793, pageInfo, this.field_22789 / 2, 24, 0xFF888888);

        // The message replaces only the cards; the navigation buttons from the rebuild remain.
        if (entries.isEmpty()) {
            guiGraphics.method_25300(this.field_22793, "No saved coordinates yet.", this.field_22789 / 2, this.field_22790 / 2 - 10, 0xFFAAAAAA);
        } else {
            // These numbers must match rebuildListWidgets, or the buttons (at itemY + 12 to + 32)
            // drift off their cards.
            int startY = 40;
            int cardHeight = 44;
            int cardWidth = Math.min(440, this.field_22789 - 20);
            int startX = (this.field_22789 - cardWidth) / 2;

            int startIndex = currentPage * ENTRIES_PER_PAGE;
            int endIndex = Math.min(startIndex + ENTRIES_PER_PAGE, entries.size());

            for (int i = startIndex; i < endIndex; i++) {
                CoordinateEntry entry = entries.get(i);
                int itemY = startY + (i - startIndex) * (cardHeight + 6);

                guiGraphics.method_25294(startX, itemY, startX + cardWidth, itemY + cardHeight, 0xE01F1F1F);
                guiGraphics.method_73198(startX, itemY, cardWidth, cardHeight, 0xFF555555);

                guiGraphics.method_25303(this.field_22793, entry.getName(), startX + 10, itemY + 6, 0xFFFFFFFF);

                String coordsStr = entry.getFormattedCoords() + " [" + entry.getDimension() + "]";
                guiGraphics.method_25303(this.field_22793, coordsStr, startX + 10, itemY + 18, 0xFFAAAAAA);

                // The third text line is drawn only when a timestamp exists; otherwise that row of
                // the card stays empty.
                if (entry.getTimestamp() != null) {
                    guiGraphics.method_25303(this.field_22793, entry.getTimestamp(), startX + 10, itemY + 30, 0xFF777777);
                }
            }
        }

        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(parentScreen);
    }
}
