// Stand-in for a renamed class of the Google data transport runtime (transport-runtime): EventInternal.
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A logged event waiting to be sent, with its metadata (name to value). toBuilder gives a builder
 * that copies this event so metadata can be added before build.
 */
public class EventMetadata {
    public final Map<String, String> metadata;

    public EventMetadata() {
        this(new HashMap<>());
    }

    public EventMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(new HashMap<>(this.metadata));
    }

    /** Builds a copy of an event with more metadata. */
    public static class Builder {
        public final HashMap<String, String> metadata;

        public Builder(HashMap<String, String> metadata) {
            this.metadata = metadata;
        }

        public Builder addMetadata(String name, String value) {
            this.metadata.put(name, value);
            return this;
        }

        public EventMetadata build() {
            return new EventMetadata(new HashMap<>(this.metadata));
        }
    }
}
