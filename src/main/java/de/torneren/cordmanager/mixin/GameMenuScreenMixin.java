/*
 * Mixin into class_433 that, after its method_25426 returns, adds a "Cords" button at (10, 10).
 * The button opens SavedCordsScreen for the current world, with the menu as parent so Back returns
 * to it. Extending class_437 lets the injected code use the screen's fields and methods. The world
 * name is resolved the same way as in the key handler.
 */
package de.torneren.cordmanager.mixin;

import de.torneren.cordmanager.client.gui.SavedCordsScreen;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public class GameMenuScreenMixin extends class_437 {

    protected GameMenuScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Injecting at RETURN adds the button after the menu has built its own widgets.
     */
    @Inject(method = "method_25426", at = @At("RETURN"))
    private void addCordsButton(CallbackInfo ci) {
        // Falls back to "Unknown", matching the key handler, so cords saved without a world name
        // can still be viewed.
        String worldName = "Unknown";
        if (field_22787 != null) {
            if (field_22787.method_1576() != null) {
                worldName = field_22787.method_1576().method_27728().method_150();
            } else if (field_22787.method_1558() != null) {
                worldName = field_22787.method_1558().field_3761;
            }
        }

        // The name is fixed when the menu initializes, not when the button is clicked.
        final String finalWorldName = worldName;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cords"), button -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new SavedCordsScreen(this, finalWorldName));
            }
        }).method_46434(10, 10, 80, 20).method_46431());
    }
}
