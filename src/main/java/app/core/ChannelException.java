/*
 * Checked exception built from either a cause or a message.
 */
package app.core;

public final class ChannelException extends Exception {
    public ChannelException(Throwable th) {
        super(th);
    }

    public ChannelException(String str) {
        super(str);
    }
}
