// Stand-in for a renamed interface of the bundled Play services (a service connection managed by its own tracker).
package app.core;

import android.content.ServiceConnection;

/** Marks a connection that is bound and unbound by its owner, not through the shared connection map. */
public interface TrackedConnection extends ServiceConnection {
}
