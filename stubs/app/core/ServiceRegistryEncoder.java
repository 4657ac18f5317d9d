// Stand-in for a renamed class of Firebase encoders (generated AutoEncoder config): the ObjectEncoder registered
// for ServiceRegistry2.
package app.core;

/** Encodes a ServiceRegistry2; the class carries no fields in this copy, so nothing is written. */
public final class ServiceRegistryEncoder implements TypedEncoder {
    public static final ServiceRegistryEncoder INSTANCE = new ServiceRegistryEncoder();

    private ServiceRegistryEncoder() {
    }

    @Override
    public void encode(Object value, Object ctx) {
        if (!(value instanceof ServiceRegistry2)) {
            throw new EncodingFailure("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
        }
    }
}
