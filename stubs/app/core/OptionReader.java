// Stand-in for a renamed interface of AndroidX CameraX (camera-core): ReadableConfig (a config object that reads its options from the config it holds).
package app.core;

public interface OptionReader extends Resolution {
    /** The config holding the options. */
    Resolution getConfig();
}
