/*
 * Supplies the mod's common entry point, whose initializer does no work.
 */
package de.torneren.cordmanager;

import net.fabricmc.api.ModInitializer;

public class Cordmanager implements ModInitializer {
	@Override
	public void onInitialize() {}
}
