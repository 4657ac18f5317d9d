package app.core;

public final class ValidationError extends MessageException {
   public ValidationError(String message) {
      super(message);
   }
}
