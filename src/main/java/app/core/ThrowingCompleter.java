/*
 * Callback whose accept always throws what DialogUtils.newException builds from the first
 * argument; loading the class also registers a limited Marker14 formatter with Registry.
 */
package app.core;

public final class ThrowingCompleter implements BiConsumerFunction {
   public static final ThrowingCompleter INSTANCE;

   @Override
   public final void accept(Object first, Object second) {
      throw DialogUtils.newException(first);
   }

   static {
      INSTANCE = new ThrowingCompleter();
      Registry.register(StringFormatter.create(Marker14.class, StringFormatter.limit(StringFormatter.create(Marker14.class, new ProtobufTag(1)), 2)));
   }
}
