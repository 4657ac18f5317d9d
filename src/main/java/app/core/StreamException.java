/*
 * MalformedContentException subtype. The one-argument form passes a null cause, malformed false
 * and data type 1; the other passes every value through.
 */
package app.core;

public final class StreamException extends MalformedContentException
{
    public StreamException(String information) {
        super(information, null, false, 1);
    }

    public StreamException(final String information, final RuntimeException cause, final boolean malformed, final int dataType) {
        super(information, cause, malformed, dataType);
    }
}
