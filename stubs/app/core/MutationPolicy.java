// Stand-in for a renamed class of Compose runtime: SnapshotMutationPolicy.
package app.core;

/** Decides whether a new state value is the same as the current one (then no change is recorded). */
public interface MutationPolicy {
    boolean equivalent(Object a, Object b);

    /** Structural equality. */
    MutationPolicy STRUCTURAL = new MutationPolicy() {
        @Override
        public boolean equivalent(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }
    };

    /** Reference equality. */
    MutationPolicy REFERENTIAL = new MutationPolicy() {
        @Override
        public boolean equivalent(Object a, Object b) {
            return a == b;
        }
    };
}
