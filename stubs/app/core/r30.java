// Stand-in for a renamed library interface: reads settings from a stream (TaggedWrapper's G).
package app.core;

import java.io.IOException;
import java.io.InputStream;

public interface r30 {
    void G(InputStream stream) throws IOException;
}
