/*
 * Holds shared static constants: the UTF-8 charset and two helper instances, each built with 21.
 */
package app.core;

import java.nio.charset.Charset;

public abstract class ByteUtils {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final StatusSupplier stringHasher = new StatusSupplier(21);
    public static final FailureResult bytesHasher = new FailureResult(21);
}
