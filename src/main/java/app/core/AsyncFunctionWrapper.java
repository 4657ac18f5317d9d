/*
 * Runs a transform whose function yields another future: applyFunction casts the stored function
 * to Deserializer, calls deserialize with the error argument and returns its SyncResult, which
 * setFuture then passes to setResult.
 */
package app.core;

import java.io.IOException;

import org.json.JSONException;

public final class AsyncFunctionWrapper extends TransformFuture {
   @Override
   public final Object applyFunction(Object input, Throwable error) throws IOException, JSONException, InvalidInputException, CodecException, WrappedException, ValidationException {
      Deserializer function = (Deserializer) input;
      SyncResult result = function.deserialize(error);
      // A null result is rejected here rather than stored, so the failure surfaces at this step
      // with the function named in the message.
      if (result == null) {
         throw new NullPointerException(MessageFormatter.format("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function));
      } else {
         return result;
      }
   }

   @Override
   public final void setFuture(Object future) {
      this.setResult((SyncResult) future);
   }

   public AsyncFunctionWrapper(SyncResult source, Class exceptionType, Object function) {
      super(source, exceptionType, function);
   }
}
