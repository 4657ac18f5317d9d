// Stand-in for a renamed class of Firebase encoders (generated AutoEncoder config): the ObjectEncoder registered
// for ReportDetail.
package app.core;

/** Encodes a ReportDetail; the class carries no fields in this copy, so nothing is written. */
public final class ReportDetailEncoder implements TypedEncoder {
    public static final ReportDetailEncoder INSTANCE = new ReportDetailEncoder();

    private ReportDetailEncoder() {
    }

    @Override
    public void encode(Object value, Object ctx) {
        if (!(value instanceof ReportDetail)) {
            throw new EncodingFailure("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
        }
    }
}
