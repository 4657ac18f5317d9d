// Stand-in for an unattributed checked exception declared by AsyncFunctionWrapper.applyFunction.
package app.core;

/** The input of an operation was not valid. */
public class InvalidInputException extends Exception {
    public InvalidInputException(String message) {
        super(message);
    }
}
