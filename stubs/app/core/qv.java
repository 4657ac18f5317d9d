// Stand-in for a renamed class: the timeout callback of a request (kind 8, the connection ping, which
// needs nothing done when no reply came).
package app.core;

public class qv implements CallbackType {
    public final int kind;

    public qv(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
