// Stand-in for a renamed class of the bundled Guava (Ordering).
package app.core;

import java.util.Comparator;

public interface ScoreOrder extends Comparator {
}
