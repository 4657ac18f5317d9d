// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite as one bundled copy names it
// (m registers the default instance, u answers the method numbers).
package app.core;

/** A generated lite message of this copy; u is its dynamicMethod. */
public abstract class H31 extends GeneratedMessageBase {
    public static void m(Class<?> type, GeneratedMessageBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    @Override
    public Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return u(method, (H31) arg);
    }

    public Object u(int method, H31 arg) {
        throw new UnsupportedOperationException("No method " + method + " in " + getClass().getName());
    }
}
