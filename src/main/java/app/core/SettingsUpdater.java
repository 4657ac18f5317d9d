/*
 * Writes a SettingsProto holding the given enabled flag and level into the result message it
 * receives.
 */
package app.core;

public final class SettingsUpdater implements StateListener3 {
   public final boolean enabled;
   public final int level;

   public SettingsUpdater(boolean enabled, int level) {
      this.enabled = enabled;
      this.level = level;
   }

   @Override
   public final void onResult(MessageBuilder result) {
      int mode = BridgeContext.MODE;
      Builder builder = SettingsProto.newBuilder();
      boolean current = ((SettingsProto) builder.message).getEnabled();
      boolean enabled = this.enabled;
      // enabled is set only when it differs from the fresh builder's value, while level is always
      // set.
      if (current != enabled) {
         builder.ensureMutable();
         SettingsProto.setEnabled((SettingsProto) builder.message, enabled);
      }

      builder.ensureMutable();
      SettingsProto.setLevel((SettingsProto) builder.message, this.level);
      SettingsProto settings = (SettingsProto) builder.build();
      // The result must be made mutable before its message changes, as the builder is before each
      // setter above.
      result.ensureMutable();
      ResultProto.setSettings((ResultProto) result.message, settings);
   }
}
