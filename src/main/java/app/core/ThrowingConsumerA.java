/*
 * accept always throws what DialogUtils.newException builds from the first argument; class loading
 * registers a Marker14 formatter over ProtobufTag 1.
 */
package app.core;

public final class ThrowingConsumerA implements BiConsumerFunction {
   public static final ThrowingConsumerA INSTANCE;

   @Override
   public final void accept(Object first, Object second) {
      throw DialogUtils.newException(first);
   }

   static {
      INSTANCE = new ThrowingConsumerA();
      Registry.register(StringFormatter.create(Marker14.class, new ProtobufTag(1)));
   }
}
