/*
 * A generated lite message with a bit field, two strings that default to empty, and an int flags
 * field. dynamicMethod maps a method code to an index and returns the matching object: a byte
 * marker, field info, a new instance, a copy built from the default, the default itself, or a
 * parser created lazily.
 */
package app.core;

public final class SettingsMessage extends GeneratedMessageBase {
   private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
   private int bitField;
   private String versionName = "";
   private String packageName = "";
   private int flags;

   static {
      // Runs when the class loads, so the base class can find the default instance by class before
      // any message is parsed.
      GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      // Index 0 yields the byte 1, 2 field info, 3 a new message, 4 a copy wrapper, 5 the default
      // and 6 the parser. Any other index, including 1, hits throw null and raises a
      // NullPointerException.
      int index = DialogUtils2.methodIndex(method);
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     if (index != 6) {
                        throw null;
                     } else {
                        // Lazily creates the shared parser
                        MessageParser current = parser;
                        // Double-checked locking: because the field is volatile, a parser written
                        // inside the lock is seen by later unlocked reads, and at most one is
                        // created.
                        if (current == null) {
                           synchronized(SettingsMessage.class) {
                              current = parser;
                              if (current == null) {
                                 current = new DefaultMessageParser();
                                 parser = current;
                              }
                           }
                        }

                        return current;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new MessageCopy(DEFAULT_INSTANCE);
               }
            } else {
               return new SettingsMessage();
            }
         } else {
            Object[] fields = new Object[]{"", "", "", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", fields);
         }
      } else {
         return (byte)1;
      }
   }

   private static volatile MessageParser parser;
}
