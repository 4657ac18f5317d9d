// Stand-in for a class of WorkManager 2.9 that the WorkManager 2.8 on the class path lacks: androidx.work.impl.constraints.ConstraintsState.
package app.core;

/** What a constraint controller reports: the constraint is met, or not met for a stop reason. */
public abstract class ConstraintsState {

    private ConstraintsState() {
    }

    /** The constraint is met. */
    public static final class ConstraintsMet extends ConstraintsState {
        public static final ConstraintsMet INSTANCE = new ConstraintsMet();

        private ConstraintsMet() {
        }

        @Override
        public String toString() {
            return "ConstraintsMet";
        }
    }

    /** The constraint is not met; reason is the WorkInfo stop reason (7: connectivity). */
    public static final class ConstraintsNotMet extends ConstraintsState {
        public final int reason;

        public ConstraintsNotMet(int reason) {
            this.reason = reason;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ConstraintsNotMet && ((ConstraintsNotMet) other).reason == reason;
        }

        @Override
        public int hashCode() {
            return reason;
        }

        @Override
        public String toString() {
            return "ConstraintsNotMet(reason=" + reason + ")";
        }
    }
}
