/*
 * Forwards each dispatched ListenerEvent unchanged to the ScreenEventCallback given at
 * construction, keeping the RemoteRpcChannel source alongside it.
 */
package app.core;

public final class ConsumerBridge extends ListenerCallback {
   public final ScreenEventCallback consumer;
   public final RemoteRpcChannel source;

   @Override
   public final void dispatch(ListenerEvent event) {
      consumer.accept(event);
   }

   public ConsumerBridge(RemoteRpcChannel source, ScreenEventCallback consumer) {
      this.source = source;
      this.consumer = consumer;
   }
}
