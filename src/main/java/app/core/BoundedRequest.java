/*
 * A request holding a Message2 that passes its size and a fixed 1 to the base.
 */
package app.core;

public final class BoundedRequest extends RequestBase {
   public final Message2 request;

   public BoundedRequest(int size, Message2 request) {
      super(size, 1);
      this.request = request;
   }
}
