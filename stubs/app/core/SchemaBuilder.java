// Stand-in for a renamed class of Firebase encoders (firebase-encoders-json): JsonDataEncoderBuilder.
package app.core;

import java.util.HashMap;
import java.util.Map;

/** Collects the encoder to use for each class. */
public final class SchemaBuilder {
    public final Map<Class<?>, Object> encoders = new HashMap<>();

    public SchemaBuilder register(Class<?> type, Object encoder) {
        this.encoders.put(type, encoder);
        return this;
    }
}
