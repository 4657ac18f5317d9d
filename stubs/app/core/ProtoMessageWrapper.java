// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite.Builder as one bundled copy names it.
package app.core;

/** Builder of one generated message type; adds nothing to Builder. */
public class ProtoMessageWrapper extends Builder {
    public ProtoMessageWrapper(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
