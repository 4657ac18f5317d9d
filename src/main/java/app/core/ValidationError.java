/*
 * An exception type that carries only a message, which it passes to its base class.
 */
package app.core;

public final class ValidationError extends BaseException {
   public ValidationError(String message) {
      super(message);
   }
}
