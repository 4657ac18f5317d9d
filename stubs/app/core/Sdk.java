// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): holds its one-time init flag.
package app.core;

/** The measurement SDK's shared init state. */
public final class Sdk {

    public static final InitState state = new InitState();

    private Sdk() {
    }
}
