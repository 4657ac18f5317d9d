// Stand-in for a renamed class of CameraX (camera-core): OptionsBundle (an immutable copy of a mutable option set).
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A read-only copy of the options of an OptionStore, each with its priority. A stored priority of
 * another priority type is matched to OptionPriority by name; none counts as OPTIONAL.
 */
public final class FrozenOptions implements Resolution {
    private final LinkedHashMap<Object, Object> values;
    private final LinkedHashMap<Object, Object> priorities;

    private FrozenOptions(LinkedHashMap<Object, Object> values, LinkedHashMap<Object, Object> priorities) {
        this.values = values;
        this.priorities = priorities;
    }

    public static FrozenOptions from(OptionStore store) {
        return new FrozenOptions(new LinkedHashMap<>(store.values), new LinkedHashMap<>(store.priorities));
    }

    private static OptionPriority toPriority(Object priority) {
        if (priority instanceof OptionPriority) {
            return (OptionPriority) priority;
        }
        if (priority != null) {
            for (OptionPriority candidate : OptionPriority.values()) {
                if (candidate.name().equals(priority.toString())) {
                    return candidate;
                }
            }
        }
        return OptionPriority.OPTIONAL;
    }

    @Override
    public boolean containsOption(OptionKey key) {
        return this.values.containsKey(key);
    }

    @Override
    public Object retrieveOption(OptionKey key) {
        if (!this.values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return this.values.get(key);
    }

    @Override
    public Object retrieveOptionOrDefault(OptionKey key, Object valueIfMissing) {
        return this.values.containsKey(key) ? this.values.get(key) : valueIfMissing;
    }

    @Override
    public Object retrieveOptionWithPriority(OptionKey key, OptionPriority priority) {
        if (!this.values.containsKey(key) || toPriority(this.priorities.get(key)) != priority) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + priority);
        }
        return this.values.get(key);
    }

    @Override
    public OptionPriority getOptionPriority(OptionKey key) {
        if (!this.values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return toPriority(this.priorities.get(key));
    }

    @Override
    public Set getPriorities(OptionKey key) {
        if (!this.values.containsKey(key)) {
            return Collections.emptySet();
        }
        return Collections.singleton(toPriority(this.priorities.get(key)));
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(this.values.keySet()));
    }
}
