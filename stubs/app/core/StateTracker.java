// Stand-in for a renamed class of Compose runtime: the composer's record of state reads and writes.
package app.core;

import java.util.ArrayList;

/** Records which scope read which state object, and which reads were written. */
public class StateTracker {
    public int depth;
    public final ArrayList observedReads = new ArrayList();
    public final ArrayList observedWrites = new ArrayList();
    public final ArrayList<StateEntry> scopeStack = new ArrayList<>();

    /** The innermost active scope, or null. */
    public StateEntry currentEntry() {
        return scopeStack.isEmpty() ? null : scopeStack.get(scopeStack.size() - 1);
    }
}
