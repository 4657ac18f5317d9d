// Stand-in for a renamed holder of lambda singletons of the bundled Jetpack Compose UI: the empty Function0 a frame
// callback falls back to once its frame has already arrived.
package app.core;

public final class DefaultFunctions {

    /** A Function0 that does nothing. */
    public static final class Noop extends AbstractFunction implements Callback2 {
        public Noop() {
            super(0);
        }

        @Override
        public Object invoke() {
            return null;
        }
    }

    public static final Noop fallback = new Noop();

    private DefaultFunctions() {
    }
}
