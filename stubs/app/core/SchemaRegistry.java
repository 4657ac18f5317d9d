// Stand-in for a renamed class of the bundled protobuf-lite runtime (Protobuf): the schema registry.
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** Maps message classes to their schemas. Schemas are registered once and then shared. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final ConcurrentHashMap<Class<?>, RecordStore> schemas = new ConcurrentHashMap<>();

    private SchemaRegistry() {
    }

    /** Registers schema for type unless one is registered already; returns the one in use. */
    public RecordStore register(Class<?> type, RecordStore schema) {
        RecordStore previous = schemas.putIfAbsent(type, schema);
        return previous != null ? previous : schema;
    }

    public RecordStore schemaFor(Class<?> type) {
        RecordStore schema = schemas.get(type);
        if (schema == null) {
            throw new IllegalArgumentException("No schema registered for " + type.getName());
        }
        return schema;
    }
}
