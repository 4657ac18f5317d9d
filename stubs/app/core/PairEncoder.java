// Stand-in for a renamed interface of Firebase encoders (firebase-encoders): ValueEncoder, writing a value into a value context.
package app.core;

import java.io.IOException;

/** Writes value into output. */
public interface PairEncoder {
    void write(Object value, Object output) throws IOException;
}
