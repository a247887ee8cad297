// Stand-in for Fabric Loader's @Environment marker; the stand-in host is always the client.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
