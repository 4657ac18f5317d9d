package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Client of the nearby broadcaster service ({@link NearbyBroadcasterService}) for the nearby
 * notifier screen. The connection callbacks are a {@link TaggedWrapper} in its service connection
 * role: they store the service's {@link #messenger}, set {@link #bound}, register and unregister
 * this client and refresh the screen in {@link #fragment}. The service's answers arrive on
 * {@link #replyMessenger} ({@link CameraMessageHandler} kind 5).
 */
public class NotifierServiceClient {
    /** The nearby notifier screen this client reports to. */
    public final Object fragment;
    public final Object context;
    /** The binding to the service. */
    public final ServiceConnector connection;
    /** Messenger the service replies to. */
    public final Messenger replyMessenger;
    /** Messenger of the service; null while not bound. */
    public Messenger messenger;
    /** True while the service is bound. */
    public boolean bound;

    public NotifierServiceClient(NearbyNotifierFragment fragment, Context context, Looper looper) {
        this.fragment = fragment;
        this.context = context;
        final ServiceConnectionListener listener = new TaggedWrapper(3, this);
        this.connection = new ServiceConnector(context, new BinderCallback() {
            @Override
            public void onBinderReceived(IBinder binder) {
                listener.onServiceConnected(binder);
            }

            @Override
            public void onConnectionChanged(boolean connected) {
                // Lost while still bound: the service went away (the listener binds again and
                // waits for it); no longer bound: this client released the connection.
                if (!connected) {
                    listener.onServiceDisconnected(!connection.bound);
                }
            }
        }, ExecutorFactory.forLooper(looper));
        LoginData bridge = new LoginData();
        bridge.fragment = fragment;
        this.replyMessenger = new Messenger(new CameraMessageHandler(bridge, looper, 5));
    }

    /**
     * Sends a request bundle to the service. Until {@link #messenger} is set, bundles are dropped;
     * a RemoteException is logged and not rethrown.
     */
    public void send(Bundle bundle) {
        Messenger target = this.messenger;
        if (target == null) {
            return;
        }
        Message message = Message.obtain();
        message.replyTo = this.replyMessenger;
        message.setData(bundle);
        try {
            target.send(message);
        } catch (RemoteException e) {
            CameraLogger.logError("re", e);
        }
    }
}
