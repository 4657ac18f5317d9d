// Stand-in for a renamed interface of Firebase encoders (firebase-encoders): the Encoder base of ObjectEncoder.
package app.core;

import java.io.IOException;

/** Writes value into the encoder context ctx. */
public interface ValueEncoder {
    void encode(Object value, Object ctx) throws IOException;
}
