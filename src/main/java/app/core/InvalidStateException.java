/*
 * Checked exception that carries only a detail message.
 */
package app.core;

public final class InvalidStateException extends Exception {
    public InvalidStateException(String message) {
        super(message);
    }
}
