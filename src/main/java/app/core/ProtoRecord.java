/*
 * Generated message class with no declared fields: the static initializer creates and registers
 * one default instance, and dynamicMethod answers runtime requests by a kind code taken from
 * DialogUtils2.dispatchCase.
 */
package app.core;

public final class ProtoRecord extends GeneratedMessageBase {
   private static volatile MessageParser parser;
   private static final ProtoRecord defaultInstance;
   // Resolved by field name through the message info.
   private UnknownFieldSet zzc = UnknownFieldSetHolder.EMPTY;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      // Kind 0 returns 1 as a byte, 2 returns the message info, 3 a new instance, 4 a MessageCopy
      // over the default, 5 the default itself and 6 the shared parser; any other kind, including
      // 1, throws NullPointerException.
      int kind = DialogUtils2.dispatchCase(method);
      if (kind != 0) {
         if (kind != 2) {
            if (kind != 3) {
               if (kind != 4) {
                  if (kind != 5) {
                     if (kind == 6) {
                        // Double-checked locking on the class creates the parser once, and the
                        // volatile field makes the published instance visible to other threads.
                        if (parser == null) {
                           synchronized(ProtoRecord.class) {
                              if (parser == null) {
                                 parser = new DefaultMessageParser();
                              }
                           }
                        }

                        return parser;
                     } else {
                        throw null;
                     }
                  } else {
                     return defaultInstance;
                  }
               } else {
                  return new MessageCopy(defaultInstance);
               }
            } else {
               return new ProtoRecord();
            }
         } else {
            Object[] objects = new Object[]{"", SettingsMessage.class};
            ProtoRecord instance = defaultInstance;
            return new RawMessageInfo(instance, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      ProtoRecord instance = new ProtoRecord();
      defaultInstance = instance;
      GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, defaultInstance);
   }
}
