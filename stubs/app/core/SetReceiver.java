// Stand-in for a renamed class of Compose runtime: the receiver of the sets of changed state objects.
package app.core;

import java.util.Set;

/** Receives a set of changed values. */
public interface SetReceiver {
    void onValues(Set values);
}
