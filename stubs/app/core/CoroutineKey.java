// Stand-in for a renamed class of kotlinx.coroutines: the key of a coroutine context element.
package app.core;

/** Identifies a kind of context element. */
public class CoroutineKey {
    public final String name;

    public CoroutineKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
