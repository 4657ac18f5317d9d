/*
 * Passes one fixed flag value to its PeerSession's applyFlags; the value is the same whatever the
 * kind.
 */
package app.core;

public final class FlagApplier {
   public final int kind;
   public final PeerSession owner;

   public FlagApplier(PeerSession owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void applyWindowFlags() {
      switch (this.kind) {
         case 0:
            this.owner.applyFlags(536875008);
            return;
         default:
            this.owner.applyFlags(536875008);
      }
   }
}
