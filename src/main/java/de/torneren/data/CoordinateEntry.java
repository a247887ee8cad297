package de.torneren.data;

import java.util.Locale;

/**
 * One saved position. Plain fields, so that CoordinateStorage's Gson writes and reads it as is.
 */
public class CoordinateEntry {
    private final String name;
    private final double x;
    private final double y;
    private final double z;
    private final String dimension;
    private final String timestamp;

    public CoordinateEntry(String name, double x, double y, double z, String dimension, String timestamp) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.dimension = dimension;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public String getDimension() {
        return dimension;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * One decimal each, as SaveCoordinateScreen shows them, for example "12.3, 64.0, -5.1".
     */
    public String getFormattedCoords() {
        return String.format(Locale.ROOT, "%.1f, %.1f, %.1f", x, y, z);
    }
}
