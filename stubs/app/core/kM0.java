// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite as one bundled copy names it
// (h registers the default instance, m answers the method numbers).
package app.core;

/** A generated lite message of this copy; m is its dynamicMethod. */
public abstract class kM0 extends GeneratedMessageBase {
    public static void h(Class<?> type, GeneratedMessageBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    @Override
    public Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return m(method, (kM0) arg);
    }

    public Object m(int method, kM0 arg) {
        throw new UnsupportedOperationException("No method " + method + " in " + getClass().getName());
    }
}
