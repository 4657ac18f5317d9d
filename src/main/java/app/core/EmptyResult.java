package app.core;

/** A result that carries no value. */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    public EmptyResult() {
    }

    @Override
    public String toString() {
        return "EmptyResult";
    }
}
