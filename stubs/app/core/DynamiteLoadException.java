// Stand-in for a renamed class of Play services base (play-services-basement): DynamiteModule.LoadingException.
package app.core;

/** A Play services module could not be loaded. */
public final class DynamiteLoadException extends Exception {
    public DynamiteLoadException(String message) {
        super(message);
    }

    public DynamiteLoadException(Throwable cause) {
        super(cause);
    }
}
