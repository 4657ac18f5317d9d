// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite as one bundled copy names it
// (registerDefaultFor registers the default instance, dispatchOp answers the method numbers).
package app.core;

/** A generated lite message of this copy; dispatchOp is its dynamicMethod. */
public abstract class ProtoMessageBase extends GeneratedMessageBase {
    public static void registerDefaultFor(Class<?> type, GeneratedMessageBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    @Override
    public Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return dispatchOp(method, (ProtoMessageBase) arg);
    }

    public Object dispatchOp(int method, ProtoMessageBase arg) {
        throw new UnsupportedOperationException("No method " + method + " in " + getClass().getName());
    }
}
