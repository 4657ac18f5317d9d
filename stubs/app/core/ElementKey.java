// Stand-in for a renamed class of the Kotlin stdlib: CoroutineContext.Key.
package app.core;

/** The key a context element is stored under. */
public class ElementKey {
    public final String name;

    public ElementKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
