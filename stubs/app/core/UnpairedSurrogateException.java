// Stand-in for a renamed class of protobuf-lite: Utf8.UnpairedSurrogateException.
package app.core;

/** Thrown when a string holds a surrogate char without its partner. */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
