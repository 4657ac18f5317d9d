// Stand-in for a renamed class of Firebase encoders: the default fallback encoder of an encoder config.
package app.core;

/** The encoder used for types without a registered one: it fails with "Couldn't find encoder". */
public final class FallbackEncoders {

    public static final FallbackEncoder DEFAULT = new FallbackEncoder(0);

    private FallbackEncoders() {
    }
}
