/*
 * Stands for an empty outcome through one shared instance: mapping returns that same instance,
 * getOrNull yields null, and equality holds only for the instance itself.
 */
package app.core;

public final class AbsentOptional extends Outcome {
   public static final AbsentOptional INSTANCE = new AbsentOptional();

   @Override
   public final Outcome map(Function2 function) {
      return INSTANCE;
   }

   @Override
   public final Object getOrNull() {
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final int hashCode() {
      return 2040732332;
   }

   @Override
   public final String toString() {
      return "Optional.absent()";
   }
}
