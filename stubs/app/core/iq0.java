// Stand-in for a renamed class of protobuf-javalite: the GeneratedMessageLite.Builder of a generated message (as the H31 copy names it).
package app.core;

/** Builder of one generated message type; adds nothing to Builder. */
public final class iq0 extends Builder {
    public iq0(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
