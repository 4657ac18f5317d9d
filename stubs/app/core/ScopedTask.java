// Stand-in for a renamed class of a bundled library: a task wrapper whose finish runs after its task, even on failure.
package app.core;

public interface ScopedTask {

    void finish();
}
