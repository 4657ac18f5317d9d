// Stand-in for a renamed class of Firebase encoders (generated AutoEncoder config): the ObjectEncoder registered
// for ReportEntry.
package app.core;

/** Encodes a ReportEntry; the class carries no fields in this copy, so nothing is written. */
public final class ReportEntryEncoder implements TypedEncoder {
    public static final ReportEntryEncoder INSTANCE = new ReportEntryEncoder();

    private ReportEntryEncoder() {
    }

    @Override
    public void encode(Object value, Object ctx) {
        if (!(value instanceof ReportEntry)) {
            throw new EncodingFailure("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
        }
    }
}
