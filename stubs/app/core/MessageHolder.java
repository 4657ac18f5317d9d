// Stand-in for a renamed class of the bundled ExoPlayer (SystemHandlerWrapper.SystemMessage): a pooled message holder.
package app.core;

import android.os.Message;

/** Holds a message while it is sent; recycled through the handler's pool. */
public final class MessageHolder {
    public Message message;
    public MessageHandler handler;

    public void recycle() {
        message = null;
        handler = null;
    }
}
