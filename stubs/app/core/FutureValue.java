// Stand-in for a renamed class of Guava: a Future whose value Futures.getUnchecked reads.
package app.core;

import java.util.concurrent.Future;

/** A future read without checked exceptions. */
public interface FutureValue extends Future {
}
