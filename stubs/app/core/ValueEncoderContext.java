// Stand-in for a renamed class of the bundled Firebase encoders (the encoder context handed to object encoders).
package app.core;

import java.io.OutputStream;
import java.util.Map;

/** The stream values are written to and the encoders known for object and value types. */
public final class ValueEncoderContext {
    /** Encoder used for values without a registered one. */
    public static final Object DEFAULT_ENCODER = new Object();
    public final OutputStream stream;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;

    public ValueEncoderContext(OutputStream stream, Map objectEncoders, Map valueEncoders, Object fallbackEncoder) {
        this.stream = stream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
