// Stand-in for an R8-merged lambda class (used by Tink registrations and listener dispatchers): kind selects the lambda.
package app.core;

/** A lambda selected by kind, with an optional captured target. */
public final class IndexedAction {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind) {
        this(kind, null);
    }

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
