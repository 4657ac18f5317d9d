// Stand-in for a renamed library class: one entry's (e, d) pair in a KP snapshot.
package app.core;

public class Xp {
    public final Object e;
    public final Object d;

    public Xp(Object e, Object d) {
        this.e = e;
        this.d = d;
    }
}
