// Stand-in for a renamed interface of AndroidX CameraX (camera-core): ReadableConfig, with the method names the camera config implementation uses.
package app.core;

import java.util.Set;

/**
 * Reads options through the config returned by getConfig (a CameraX Config).
 */
public interface ConfigReader {
    /** The config holding the options; an object implementing Resolution. */
    Object getConfig();

    /** Every priority the option is stored with. */
    Set collectKeys(OptionKey key);

    /** The value stored under one priority. */
    Object evaluate(OptionKey key, OptionPriority priority);

    /** The keys of all set options. */
    Set entries();

    boolean contains(OptionKey key);

    /** The value of the option; IllegalArgumentException when it is not set. */
    Object getValue(OptionKey key);

    /** The highest priority the option is stored with. */
    OptionPriority resolve(OptionKey key);

    /** The value of the option, or the given value when it is not set. */
    Object replace(OptionKey key, Object valueIfMissing);
}
