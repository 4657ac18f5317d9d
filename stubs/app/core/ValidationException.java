// Stand-in for an unattributed checked exception declared by AsyncFunctionWrapper.applyFunction.
package app.core;

/** A value failed validation. */
public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
