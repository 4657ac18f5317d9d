// Stand-in for a renamed class of Guava: com.google.common.collect.ComparisonChain.
package app.core;

import java.util.Comparator;

/**
 * A chain of comparisons. {@code a} is the active chain (no difference yet); {@code b} and
 * {@code c} are the finished chains whose result is less or greater and which ignore further
 * comparisons.
 */
public abstract class tV0 {
    public static final tV0 a = new ComparisonChainImpl();
    public static final tV0 b = new Inactive(-1);
    public static final tV0 c = new Inactive(1);

    public abstract tV0 compareBooleans(boolean left, boolean right);

    public abstract tV0 compareBooleansReversed(boolean left, boolean right);

    public abstract tV0 compareInts(int left, int right);

    public abstract tV0 compareWith(Object left, Object right, Comparator comparator);

    /** The result: negative, zero or positive. */
    public abstract int a();

    /** A chain whose result is already decided. */
    static final class Inactive extends tV0 {
        final int result;

        Inactive(int result) {
            this.result = result;
        }

        @Override
        public tV0 compareBooleans(boolean left, boolean right) {
            return this;
        }

        @Override
        public tV0 compareBooleansReversed(boolean left, boolean right) {
            return this;
        }

        @Override
        public tV0 compareInts(int left, int right) {
            return this;
        }

        @Override
        public tV0 compareWith(Object left, Object right, Comparator comparator) {
            return this;
        }

        @Override
        public int a() {
            return result;
        }
    }
}
