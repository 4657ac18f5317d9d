// Stand-in for a renamed class of Guava: com.google.common.collect.ComparisonChain (second copy).
package app.core;

import java.util.Comparator;

/** A chain of comparisons whose result() is the first non-zero comparison. */
public abstract class ComparisonChain {
    public static final ComparisonChain ACTIVE = new Active();
    public static final ComparisonChain LESS = new SizedNode(-1);
    public static final ComparisonChain GREATER = new SizedNode(1);

    public static ComparisonChain start() {
        return ACTIVE;
    }

    public abstract ComparisonChain compare(int left, int right);

    public abstract ComparisonChain compare(Object left, Object right, Comparator comparator);

    /** Compares booleans, false before true. */
    public abstract ComparisonChain d(boolean left, boolean right);

    /** Compares booleans, true before false. */
    public abstract ComparisonChain e(boolean left, boolean right);

    public abstract int result();

    static ComparisonChain classify(int sign) {
        return sign < 0 ? LESS : sign > 0 ? GREATER : ACTIVE;
    }

    /** The chain before any difference was found. */
    static final class Active extends ComparisonChain {
        @Override
        public ComparisonChain compare(int left, int right) {
            return classify(Integer.compare(left, right));
        }

        @Override
        public ComparisonChain compare(Object left, Object right, Comparator comparator) {
            return classify(comparator.compare(left, right));
        }

        @Override
        public ComparisonChain d(boolean left, boolean right) {
            return classify(Boolean.compare(left, right));
        }

        @Override
        public ComparisonChain e(boolean left, boolean right) {
            return classify(Boolean.compare(right, left));
        }

        @Override
        public int result() {
            return 0;
        }
    }
}
