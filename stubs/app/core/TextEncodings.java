// Stand-in for a renamed class of protobuf (protobuf-javalite): Internal's charset constant.
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset protobuf uses for strings. */
public final class TextEncodings {

    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private TextEncodings() {
    }
}
