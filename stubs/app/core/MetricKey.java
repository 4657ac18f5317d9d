// Stand-in for a renamed class of ML Kit (common): the key a metric sample is recorded under.
package app.core;

import java.util.Objects;

/**
 * A metric key: its name and options.
 */
public final class MetricKey {
    public final String name;
    public final Object options;

    public MetricKey(String name, Object options) {
        this.name = name;
        this.options = options;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MetricKey)) {
            return false;
        }
        MetricKey key = (MetricKey) other;
        return Objects.equals(this.name, key.name) && Objects.equals(this.options, key.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.options);
    }
}
