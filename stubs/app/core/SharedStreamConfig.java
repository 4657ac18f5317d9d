// Stand-in for a renamed class of AndroidX CameraX (camera-core): StreamSharingConfig (the use case config of stream sharing, over a fixed option bundle).
package app.core;

import java.util.Set;

/**
 * A use case config reading its options from a fixed config.
 */
public class SharedStreamConfig implements CameraKeys {
    public final Resolution config;

    public SharedStreamConfig(Resolution config) {
        this.config = config;
    }

    @Override
    public Resolution getConfig() {
        return config;
    }

    @Override
    public boolean containsOption(OptionKey key) {
        return config.containsOption(key);
    }

    @Override
    public Object retrieveOption(OptionKey key) {
        return config.retrieveOption(key);
    }

    @Override
    public Object retrieveOptionOrDefault(OptionKey key, Object valueIfMissing) {
        return config.retrieveOptionOrDefault(key, valueIfMissing);
    }

    @Override
    public Object retrieveOptionWithPriority(OptionKey key, OptionPriority priority) {
        return config.retrieveOptionWithPriority(key, priority);
    }

    @Override
    public OptionPriority getOptionPriority(OptionKey key) {
        return config.getOptionPriority(key);
    }

    @Override
    public Set getPriorities(OptionKey key) {
        return config.getPriorities(key);
    }

    @Override
    public Set listOptions() {
        return config.listOptions();
    }
}
