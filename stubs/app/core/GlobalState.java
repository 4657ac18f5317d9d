// Stand-in for a renamed class of the bundled Jetpack Compose runtime (GlobalSnapshot): the current global snapshot.
package app.core;

/** The global snapshot: its id grows each time global state is advanced. */
public final class GlobalState {
    public final int id;

    public GlobalState(int id) {
        this.id = id;
    }
}
