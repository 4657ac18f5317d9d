// Stand-in for a renamed class of firebase-sessions: the suspend block of SessionLifecycleClient that sends the queued lifecycle messages once the service messenger is bound.
package app.core;

import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

/** Sends the drained messages, in order, through the builder's messenger. */
public final class DrainMessagesTask implements Combiner {
    public final IceUrlBuilder builder;
    public final ArrayList messages;
    public final Object completion;

    public DrainMessagesTask(IceUrlBuilder builder, ArrayList messages, Object completion) {
        this.builder = builder;
        this.messages = messages;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (Object message : messages) {
            if (builder.messenger == null) {
                break;
            }
            try {
                builder.messenger.send((Message) message);
            } catch (RemoteException e) {
                Log.w("DrainMessagesTask", "Could not send a queued message", e);
            }
        }
        return SurfaceResult.INSTANCE;
    }
}
