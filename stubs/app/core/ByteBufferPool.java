// Stand-in for a renamed R8-merged class of the bundled Google libraries (ads SDK listener calls, volley's
// network stack, Firebase components): one small callback per kind.
package app.core;

public class ByteBufferPool implements BaseSetPresenter.Action<Object> {
    public final int kind;

    public ByteBufferPool(int kind) {
        this.kind = kind;
    }

    /** No listener call is known for the kinds used with a listener set; nothing is called. */
    @Override
    public void apply(Object listener) {
    }
}
