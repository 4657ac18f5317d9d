// Stand-in for a renamed class of AndroidX CameraX (camera-core): OptionsBundle with its factory methods (from, copyOf, the empty bundle).
package app.core;

/**
 * An immutable option bundle with the shared empty instance.
 */
public class OptionsFactory extends OptionsBundle {
    public static final OptionsFactory EMPTY = new OptionsFactory(newMap());
    public static final OptionsFactory DEFAULT = EMPTY;

    public OptionsFactory(java.util.TreeMap<OptionKey, java.util.EnumMap<OptionPriority, Object>> optionMap) {
        super(optionMap);
    }

    /** An immutable copy of the config (the empty bundle when it has no options). */
    public static OptionsFactory from(Resolution config) {
        if (config == null || config.listOptions().isEmpty()) {
            return EMPTY;
        }
        return new OptionsFactory(copyOptions(config));
    }

    public static OptionsFactory copyOf(Resolution config) {
        return from(config);
    }

    public static OptionsFactory emptyBundle() {
        return EMPTY;
    }
}
