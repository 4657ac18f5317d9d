// Stand-in for a renamed class of Firebase (Crashlytics): the shared state of its flags.
package app.core;

/** The one flag state instance; the callers only touch it. */
public final class FlagState {
    public static final FlagState INSTANCE = new FlagState();

    private FlagState() {
    }
}
