// Stand-in for a renamed class of protobuf-javalite: the GeneratedMessageLite.Builder of a generated message (with the variant number of a merged builder).
package app.core;

/** Builder of one generated message type. */
public final class ProtoDefault extends Builder {
    public final int kind;

    public ProtoDefault(int kind, GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
        this.kind = kind;
    }
}
