// Stand-in for a renamed pair class of the bundled AndroidX core (Pair of two rectangles).
package app.core;

public final class RectPair {
    public final Object first;
    public final Object second;

    public RectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
