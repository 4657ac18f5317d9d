// Stand-in for a renamed class of protobuf-javalite: the GeneratedMessageLite.Builder of a generated message.
package app.core;

/** Builder of one generated message type; adds nothing to Builder. */
public final class ProtoWrapper extends Builder {
    public ProtoWrapper(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
