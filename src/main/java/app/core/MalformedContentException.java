package app.core;

import java.io.IOException;

/**
 * Indicates that content is malformed.
 */
public class MalformedContentException extends IOException {

    public final boolean contentMalformed;

    public final int dataType;

    /**
     * Constructor.
     *
     * @param msg the detail message.
     * @param cause the cause.
     * @param messageInsteadOfOld whether the content is malformed.
     * @param dataType the data type.
     */
    public MalformedContentException(String msg, RuntimeException cause,
                                     boolean messageInsteadOfOld, int dataType) {
        super(msg, cause);
        // The messageInsteadOfOld parameter is what sets contentMalformed.
        this.contentMalformed = messageInsteadOfOld;
        this.dataType = dataType;
    }

    /**
     * Returns an instance marking the content as malformed.
     *
     * @param cause the cause.
     * @param msg the detail message.
     * @return the new instance.
     */
    public static MalformedContentException withCause(RuntimeException cause,
                                                      String msg) {
        // Both factories always use dataType 1.
        return new MalformedContentException(msg, cause, true, 1);
    }

    /**
     * Returns an instance that does not mark the content as malformed.
     *
     * @param msg the detail message.
     * @return the new instance.
     */
    public static MalformedContentException withMessage(String msg) {
        return new MalformedContentException(msg, null, false, 1);
    }

    @Override
    public final String getMessage() {
        // String.valueOf turns a null message into "null". For example "bad" gives "bad
        // {contentIsMalformed=true, dataType=1}".
        final StringBuilder b = new StringBuilder(String.valueOf(super.getMessage()));
        b.append(" {");
        b.append("contentIsMalformed=");
        b.append(contentMalformed);
        b.append(", ");
        b.append("dataType=");
        b.append(dataType);
        b.append('}');
        return b.toString();
    }
}
