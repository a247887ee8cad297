/*
 * A config holder with no fields: load() reads nothing and returns a new, empty instance.
 */
package de.torneren.config;

public class ModConfig {
    public static ModConfig load() {
        return new ModConfig();
    }
}
