/*
 * Copies the two strings of a PairSource into final fields.
 */
package app.core;

public final class Pair2 {
    public final String first;
    public final String second;

    public Pair2(PairSource v) {
        this.first = v.first;
        this.second = v.second;
    }
}
