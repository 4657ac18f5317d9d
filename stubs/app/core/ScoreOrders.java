// Stand-in for a renamed holder of the bundled Guava: Ordering.natural().
package app.core;

public final class ScoreOrders {
    /** Orders Comparable values by their natural order; nulls are not allowed. */
    public static final ScoreOrder NATURAL = new ScoreOrder() {
        @Override
        public int compare(Object first, Object second) {
            if (first == null || second == null) {
                throw new NullPointerException();
            }
            return ((Comparable) first).compareTo(second);
        }

        @Override
        public String toString() {
            return "Ordering.natural()";
        }
    };

    private ScoreOrders() {
    }
}
