// Stand-in for a renamed holder of the bundled Jetpack Compose runtime: the empty lambda passed when advancing the
// global snapshot.
package app.core;

public final class Noops {
    /** A function of one argument that does nothing and returns null. */
    public static final ComposeSource EMPTY = new ComposeSource() {
        @Override
        public Object invoke(Object argument) {
            return null;
        }
    };

    private Noops() {
    }
}
