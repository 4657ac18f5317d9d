// Stand-in for R8-merged Handler.Callback lambdas of the bundled ExoPlayer.
package app.core;

import android.os.Handler;
import android.os.Message;

/** Handler callback whose owner depends on kind. Kind 2: owner is a ListenerDispatcher. */
public final class IndexedHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public IndexedHandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (kind) {
            case 2:
                return ((ListenerDispatcher) owner).handleMessage(message);
            default:
                return false;
        }
    }
}
