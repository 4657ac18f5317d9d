// Stand-in for a renamed class of Guava: the checked exception an AsyncCallable may throw.
package app.core;

/** Thrown by a ValueProvider2 that could not produce its future. */
public class ProviderException extends Exception {
    public ProviderException(String message) {
        super(message);
    }

    public ProviderException(Throwable cause) {
        super(cause);
    }
}
