// Stand-in for a renamed class of Firebase encoders (firebase-encoders-proto): ProtobufDataEncoderContext, the
// context the registered encoders write a message into.
package app.core;

import java.io.OutputStream;
import java.util.Map;

/** Where encoders write: the output stream and the encoders to use for nested values. */
public final class StreamEncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final FallbackEncoder fallbackEncoder;

    public StreamEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders,
            FallbackEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
