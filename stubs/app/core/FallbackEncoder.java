// Stand-in for a renamed R8-merged class of Firebase encoders (firebase-encoders): the fallback ObjectEncoder
// used for a class that has no registered encoder.
package app.core;

/** Fails for any value: it is only reached when no encoder is registered for the value's class. */
public class FallbackEncoder implements TypedEncoder {
    public final int kind;

    public FallbackEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object ctx) {
        throw new EncodingFailure("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
