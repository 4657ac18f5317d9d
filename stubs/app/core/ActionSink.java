// Stand-in for a renamed interface merged by the shrinker into MultiTypeHolder. The original roles
// behind it could not be told apart from its one implementer, so it declares the callbacks of that
// class that no other of its interfaces declares (a provider-list reader, a byte source, a window
// insets listener, a menu callback, an event dispatcher and a player state listener), each with a
// do-nothing default.
package app.core;

import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public interface ActionSink {

    /** Reads provider entries from the stream. */
    default void readProviders(InputStream stream) throws IOException {
    }

    /** Bytes left to read. */
    default int available() {
        return 0;
    }

    default void close() {
    }

    /** Window insets arrived for view; returns the insets to pass on. */
    default InsetsCompat applyInsets(View view, InsetsCompat insets) {
        return insets;
    }

    /** A menu item was chosen; true when it was handled. */
    default boolean handleMenuItem(Item2 menu, MenuItem item) {
        return false;
    }

    default void dispatchEvent(ResponseDispatcher dispatcher) {
    }

    default void onStateChanged(StateChange change) {
    }
}
