/*
 * Settings screen with nothing to configure. It shows its title, a fixed message and a Done
 * button, and closing it reopens the screen it was created from.
 */
package de.torneren.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ModConfigScreen extends class_437 {
    private final class_437 parentScreen;

    public ModConfigScreen(class_437 parentScreen) {
        super(class_2561.method_43470("CordManager Settings"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void method_25426() {
        // The Done button is 100 wide and centred with its top at the screen centre. The message
        // is drawn 20 pixels higher, so it sits above the button.
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        class_4185 doneButton = class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            this.method_25419();
        }).method_46434(centerX - 50, centerY, 100, 20).method_46431();
        this.method_37063(doneButton);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Here super.method_25394 runs before the title and message, so they are drawn over
        // whatever it draws.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        
        // Draw title
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFFFF);
        
        // Draw placeholder text
        guiGraphics.method_25300(this.field_22793, "No configurable settings.", this.field_22789 / 2, this.field_22790 / 2 - 20, 0xFFAAAAAA);
    }

    @Override
    public void method_25419() {
        // Done reaches this through method_25419 and reopens parentScreen.
        class_310.method_1551().method_1507(parentScreen);
    }
}
