// Stand-in for a renamed class of AndroidX CameraX (camera-core): OptionsBundle (an immutable set of options, each with values per priority).
package app.core;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Options sorted by id. Each option keeps one value per priority; reads return the value of the
 * strongest priority (ALWAYS_OVERRIDE first, OPTIONAL last).
 */
public class OptionsBundle implements OptionReader, Config {
    public final TreeMap<OptionKey, EnumMap<OptionPriority, Object>> optionMap;

    public OptionsBundle(TreeMap<OptionKey, EnumMap<OptionPriority, Object>> optionMap) {
        this.optionMap = optionMap;
    }

    public static TreeMap<OptionKey, EnumMap<OptionPriority, Object>> newMap() {
        return new TreeMap<>((a, b) -> a.getId().compareTo(b.getId()));
    }

    /** A copy of the options of any config. */
    public static TreeMap<OptionKey, EnumMap<OptionPriority, Object>> copyOptions(Resolution config) {
        TreeMap<OptionKey, EnumMap<OptionPriority, Object>> map = newMap();
        if (config == null) {
            return map;
        }
        if (config instanceof OptionsBundle) {
            for (Map.Entry<OptionKey, EnumMap<OptionPriority, Object>> e : ((OptionsBundle) config).optionMap.entrySet()) {
                map.put(e.getKey(), new EnumMap<>(e.getValue()));
            }
            return map;
        }
        for (Object key : config.listOptions()) {
            OptionKey option = (OptionKey) key;
            EnumMap<OptionPriority, Object> values = new EnumMap<>(OptionPriority.class);
            for (Object priority : config.getPriorities(option)) {
                values.put((OptionPriority) priority, config.retrieveOptionWithPriority(option, (OptionPriority) priority));
            }
            map.put(option, values);
        }
        return map;
    }

    /** Reads a priority given as OptionPriority or as another enum with the same constant names. */
    public static OptionPriority toPriority(Object priority) {
        if (priority instanceof OptionPriority) {
            return (OptionPriority) priority;
        }
        if (priority instanceof Enum) {
            try {
                return OptionPriority.valueOf(((Enum) priority).name());
            } catch (IllegalArgumentException ignored) {
                return OptionPriority.OPTIONAL;
            }
        }
        return OptionPriority.OPTIONAL;
    }

    @Override
    public Resolution getConfig() {
        return this;
    }

    @Override
    public boolean containsOption(OptionKey key) {
        return optionMap.containsKey(key);
    }

    @Override
    public Object retrieveOption(OptionKey key) {
        EnumMap<OptionPriority, Object> values = optionMap.get(key);
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values.values().iterator().next();
    }

    @Override
    public Object retrieveOptionOrDefault(OptionKey key, Object valueIfMissing) {
        try {
            return retrieveOption(key);
        } catch (IllegalArgumentException e) {
            return valueIfMissing;
        }
    }

    @Override
    public Object retrieveOptionWithPriority(OptionKey key, OptionPriority priority) {
        EnumMap<OptionPriority, Object> values = optionMap.get(key);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + priority);
        }
        return values.get(priority);
    }

    @Override
    public OptionPriority getOptionPriority(OptionKey key) {
        EnumMap<OptionPriority, Object> values = optionMap.get(key);
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values.keySet().iterator().next();
    }

    @Override
    public Set getPriorities(OptionKey key) {
        EnumMap<OptionPriority, Object> values = optionMap.get(key);
        if (values == null) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(optionMap.keySet());
    }
}
