// Stand-in for Mod Menu's "modmenu" entrypoint type; the stand-in host's modmenu command calls it.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
