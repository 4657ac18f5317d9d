// Stand-in for a renamed interface of AndroidX CameraX (camera-core): Config (a read-only set of options with priorities).
package app.core;

import java.util.Set;

/**
 * Read access to configuration options. Values are kept per priority; the highest one wins.
 */
public interface Resolution {
    boolean containsOption(OptionKey key);

    /** The value of the option; IllegalArgumentException when it is not set. */
    Object retrieveOption(OptionKey key);

    Object retrieveOptionOrDefault(OptionKey key, Object valueIfMissing);

    /** The value stored under one priority; IllegalArgumentException when there is none. */
    Object retrieveOptionWithPriority(OptionKey key, OptionPriority priority);

    /** The highest priority the option is stored with. */
    OptionPriority getOptionPriority(OptionKey key);

    /** Every priority the option is stored with. */
    Set getPriorities(OptionKey key);

    /** The keys of all set options. */
    Set listOptions();

    default Object retrieveOption(OptionKey key, Object valueIfMissing) {
        return retrieveOptionOrDefault(key, valueIfMissing);
    }

    default Object getOption(OptionKey key) {
        return retrieveOption(key);
    }

    default OptionPriority getPriority(OptionKey key) {
        return getOptionPriority(key);
    }

    default Object retrieve(OptionKey key) {
        return retrieveOption(key);
    }

    default Set getOptionKeys() {
        return listOptions();
    }
}
