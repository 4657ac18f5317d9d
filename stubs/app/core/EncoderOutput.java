// Stand-in for a renamed interface of Firebase encoders (firebase-encoders): ValueEncoderContext.
package app.core;

import java.io.IOException;

/** Takes one primitive value. */
public interface EncoderOutput {
    EncoderOutput writeString(String value) throws IOException;

    EncoderOutput writeBoolean(boolean value) throws IOException;
}
