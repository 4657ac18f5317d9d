// Stand-in for a renamed helper of the bundled protobuf-lite runtime (InvalidProtocolBufferException.invalidWireType):
// the message of a field whose wire type is not valid.
package app.core;

public final class SegmentOverwriteException {

    private SegmentOverwriteException() {
    }

    public static String invalidWireType() {
        return "Protocol message tag had invalid wire type.";
    }
}
