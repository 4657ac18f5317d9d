// Stand-in for a renamed class of protobuf (protobuf-javalite): Internal's charset constants.
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset protobuf uses for strings. */
public final class Encodings {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT_CHARSET = UTF_8;

    private Encodings() {
    }
}
