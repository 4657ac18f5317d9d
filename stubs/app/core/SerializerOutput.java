// Stand-in for a renamed interface of Firebase encoders (firebase-encoders): ObjectEncoderContext.
package app.core;

import java.io.IOException;

/** Takes the fields of the object being encoded. */
public interface SerializerOutput {
    SerializerOutput write(NamedField field, Object value) throws IOException;

    SerializerOutput write(NamedField field, long value) throws IOException;
}
