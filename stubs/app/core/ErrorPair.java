// Stand-in for a renamed pair class of a bundled SDK.
package app.core;

public final class ErrorPair {
    public final Object first;
    public final Object second;

    public ErrorPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
