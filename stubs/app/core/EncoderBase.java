// Stand-in for a renamed interface of Firebase encoders: ObjectEncoder (writes one object through a context).
package app.core;

import java.io.IOException;

public interface EncoderBase {

    void encode(Object value, Object context) throws IOException;
}
