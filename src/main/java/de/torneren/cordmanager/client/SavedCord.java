package de.torneren.cordmanager.client;

/**
 * A named position with the file name of its screenshot, or null when there was none.
 */
public class SavedCord {
	public String name;
	public double x;
	public double y;
	public double z;
	public String dimension;
	public String screenshotFilename;

	public SavedCord(String name, double x, double y, double z, String dimension, String screenshotFilename) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
		this.dimension = dimension;
		this.screenshotFilename = screenshotFilename;
	}
}
