/*
 * Unchecked exception carrying an integer error code; the no-argument constructor sets the code to
 * 0.
 */
package app.core;

public final class ErrorCodeException2 extends RuntimeException {
    public final int errorCode;

    public ErrorCodeException2(final int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodeException2() {
        this.errorCode = 0;
    }
}
