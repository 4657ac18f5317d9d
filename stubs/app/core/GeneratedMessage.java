// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite as a second bundled copy saw it
// (with its unknown-field set); its generated messages answer the method numbers under several names.
package app.core;

/**
 * A generated lite message with unknown fields. Subclasses override one of dispatch,
 * dispatchMethod or dynamicMethod(int, GeneratedMessage); each default forwards to the next.
 */
public abstract class GeneratedMessage extends GeneratedMessageBase {
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

    @Override
    public Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return dynamicMethod(method, (GeneratedMessage) arg);
    }

    public Object dynamicMethod(int method, GeneratedMessage arg) {
        return dispatch(method, arg);
    }

    public Object dispatch(int method, GeneratedMessage arg) {
        return dispatchMethod(method, arg);
    }

    public Object dispatchMethod(int method, GeneratedMessage arg) {
        throw new UnsupportedOperationException("No method " + method + " in " + getClass().getName());
    }
}
