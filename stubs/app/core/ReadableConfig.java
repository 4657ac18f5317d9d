// Stand-in for a renamed interface of AndroidX CameraX (camera-core): ReadableConfig, as passed to the capture settings applier.
package app.core;

public interface ReadableConfig extends OptionReader {
}
