/*
 * Wraps any throwable as an IOException with the throwable as its cause. The message is built from
 * "Unexpected ", the throwable's simple class name and, when it has a message, ": " plus that
 * message.
 */
package app.core;

import java.io.IOException;

public final class UnexpectedIOException extends IOException {
  public UnexpectedIOException(Throwable throwable) {
    super(
        DialogUtils.concat(
            "Unexpected ",
            throwable.getClass().getSimpleName(),
            throwable.getMessage() != null ? ": ".concat(String.valueOf(throwable.getMessage())) : ""),
        throwable);
  }
}
