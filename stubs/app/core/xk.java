// Stand-in for a renamed Firebase class: m the request sender (an Lu), e its settings (a zQ0); a(x) the
// task that reads x's stored state.
package app.core;

public class xk {
    public Object m;
    public Object e;

    public static ValueWrapper a(xk x) {
        return Options.forResult(x.e);
    }
}
