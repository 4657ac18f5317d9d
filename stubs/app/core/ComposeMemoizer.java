// Stand-in for an R8-merged lambda class (Compose remember callbacks and a Guava future cancel handler): kind selects it.
package app.core;

/** A lambda that captured two values; kind selects which lambda. */
public final class ComposeMemoizer {
    public final Object first;
    public final int kind;
    public final Object second;

    public ComposeMemoizer(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
