package app.core;

/** Outcome of a file operation: whether it succeeded, and whether it failed for lack of permission. */
public final class BooleanPair {
    public final boolean first;
    public final boolean second;

    public BooleanPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    /** Same as {@link #second}: the operation was refused (SecurityException). */
    public boolean isDenied() {
        return this.second;
    }
}
