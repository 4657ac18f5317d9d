/*
 * BaseException subtype that only passes its message string to super.
 */
package app.core;

public final class ResourceLoadException extends BaseException {
    public ResourceLoadException(String signal) {
        super(signal);
    }
}
