// Stand-in for a renamed class of Firebase (the datatransport / ML Kit log payload encoded by the proto encoder): the top-level encoded message.
package app.core;

/** The top-level message given to the encoder; the encoder registered for this class writes it. */
public class EncodedMessage {
}
