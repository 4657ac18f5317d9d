// Stand-in for a renamed class of AndroidX CameraX (camera-core): MutableOptionsBundle (an option bundle that can be written).
package app.core;

import java.util.EnumMap;

/**
 * A writable option bundle. Values are stored per priority; OPTIONAL is used when none is given.
 */
public class MutableOptions extends OptionsFactory {
    public MutableOptions(java.util.TreeMap<OptionKey, EnumMap<OptionPriority, Object>> optionMap) {
        super(optionMap);
    }

    public static MutableOptions create() {
        return new MutableOptions(newMap());
    }

    /** A writable copy of the config. */
    public static MutableOptions create(Resolution config) {
        return new MutableOptions(copyOptions(config));
    }

    public static MutableOptions from(Resolution config) {
        return create(config);
    }

    public static MutableOptions copyOf(Resolution config) {
        return create(config);
    }

    /** Stores the value under the given priority (OptionPriority or an enum with the same names). */
    public void insertOption(OptionKey key, Object priority, Object value) {
        OptionPriority p = toPriority(priority);
        EnumMap<OptionPriority, Object> values = optionMap.get(key);
        if (values == null) {
            values = new EnumMap<>(OptionPriority.class);
            optionMap.put(key, values);
        }
        values.put(p, value);
    }

    public void insertOption(OptionKey key, Object value) {
        insertOption(key, OptionPriority.OPTIONAL, value);
    }

    public void insert(OptionKey key, Object value) {
        insertOption(key, OptionPriority.OPTIONAL, value);
    }

    public void insertWithPriority(OptionKey key, OptionPriority priority, Object value) {
        insertOption(key, priority, value);
    }

    public void putOption(OptionKey key, Object priority, Object value) {
        insertOption(key, priority, value);
    }

    /** Removes the option; returns its strongest value, or null. */
    public Object removeOption(OptionKey key) {
        EnumMap<OptionPriority, Object> values = optionMap.remove(key);
        return values == null || values.isEmpty() ? null : values.values().iterator().next();
    }
}
