// Stand-in for a renamed class of Google Play services: ObjectWrapper (an object passed through a binder).
package app.core;

public final class WrappedContext {
    public final Object wrapped;

    public WrappedContext(Object wrapped) {
        this.wrapped = wrapped;
    }
}
