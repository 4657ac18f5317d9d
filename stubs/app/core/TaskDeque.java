// Stand-in for a renamed class of the Kotlin stdlib: kotlin.collections.ArrayDeque (the event loop's unconfined queue).
package app.core;

import java.util.ArrayDeque;

/** A double-ended queue of queued tasks. */
public final class TaskDeque extends ArrayDeque {
}
