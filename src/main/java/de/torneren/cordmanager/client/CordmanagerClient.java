/*
 * Client setup: CordsConfig is loaded first, then a Z key binding is registered, and a tick
 * callback polls it. For each press the callback calls class_318.method_1659 (the screenshot step,
 * per the inline comment). If client.field_1724 is non-null, it also captures a world name, three
 * coordinates and a dimension string and opens a NameCordScreen with them. That screen is what
 * later writes the cord into CordsConfig, so loading must come before any press can reach it.
 */
package de.torneren.cordmanager.client;

import de.torneren.cordmanager.client.gui.NameCordScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_318;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class CordmanagerClient implements ClientModInitializer {
	public static class_304 saveCordsKey;

	@Override
	public void onInitializeClient() {
		// Runs before the key binding exists, so stored cords are in place before any capture can
		// add to them.
		CordsConfig.load();

		saveCordsKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"Save Cords",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_Z,
				"CordManager"
		));

		// END_CLIENT_TICK fires each tick, so a press is acted on at the end of the tick in which
		// it is seen.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Z pressed: take a screenshot, then ask for a name for the current position
			while (saveCordsKey.method_1436()) {
				// The message callback is routed through client.execute, so the chat line is added
				// by a queued task rather than directly inside the callback.
				class_318.method_1659(client.field_1697, client.method_1522(), message -> client.execute(() -> client.field_1705.method_1743().method_1812(message)));

				// Without this check the position and dimension reads below would dereference
				// null, so a press with field_1724 unset only takes the screenshot.
				if (client.field_1724 != null) {
					// Used as the CordsConfig key when neither method_1576 nor method_1558 is
					// available, so all such cords share one "Unknown" group.
					String worldName = "Unknown";
					if (client.method_1576() != null) {
						worldName = client.method_1576().method_27728().method_150();
					} else if (client.method_1558() != null) {
						worldName = client.method_1558().field_3761;
					}

					// Lambdas need effectively final captures; these values are fixed now, at the
					// press, not when the queued task runs.
					final String finalWorldName = worldName;
					final double x = client.field_1724.method_23317();
					final double y = client.field_1724.method_23318();
					final double z = client.field_1724.method_23321();
					final String dim = client.field_1724.method_37908().method_27983().method_29177().toString();

					// Opening the screen goes through client.execute instead of calling
					// method_1507 directly inside the tick loop.
					client.execute(() -> {
						client.method_1507(new NameCordScreen(finalWorldName, x, y, z, dim));
					});
				}
			}
		});
	}
}
