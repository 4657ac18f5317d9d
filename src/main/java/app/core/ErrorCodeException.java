/*
 * An unchecked exception whose errorCode is always 1, since the final field is set at its
 * declaration.
 */
package app.core;

public final class ErrorCodeException extends RuntimeException {
    public final int errorCode = 1;
}
