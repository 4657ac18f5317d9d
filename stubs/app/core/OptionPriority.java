// Stand-in for a renamed class of CameraX (camera-core): Config.OptionPriority.
package app.core;

/**
 * How strongly a config option value holds when configs are merged, strongest first.
 */
public enum OptionPriority {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
