/*
 * A single ServiceConnection class serves five different owners, and kind chooses both the branch
 * taken and the type that target is cast to. On connect and on disconnect, each kind updates its
 * owner's state, and most kinds hand the remaining work to an executor, coroutine or handler
 * instead of doing it inside the callback. Kind 0 toggles a connected flag under the owner's lock,
 * so only a real change posts a task. Kind 1 stores a Messenger and flushes queued messages. Kind
 * 2 stores an interface to the remote service and reports success. Kind 3 and the default kind log
 * the event and post tasks.
 */
package z;

import app.core.*;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.util.Log;

import java.util.Objects;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class MultiServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object target;
    /** The same object as target, under the name that the posted tasks read. */
    public final Object owner;

    /**
     * kind must match the runtime type of target: 0 ConnectionState, 1 IceUrlBuilder, 2
     * BillingOverrideClient, 3 LmdConnectionManager, and any other value ServiceConnectionImpl.
     * Otherwise the casts in the callbacks throw ClassCastException.
     */
    public MultiServiceConnection(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                componentName.toString();
                synchronized (((ConnectionState) this.target).lock) {
                    ConnectionState connectionState = (ConnectionState) this.target;
                    // Acts only when enabled and not already connected, so a repeated connect
                    // callback posts no second task. The flag flips inside the lock before the
                    // task is queued.
                    if (connectionState.enabled && !connectionState.connected) {
                        connectionState.connected = true;
                        ((TaskExecutor) connectionState.executor).execute(new ReportTask(this, 11, iBinder));
                    }
                }
                return;
            case 1:
                IceUrlBuilder iceUrlBuilder = (IceUrlBuilder) this.target;
                LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) iceUrlBuilder.pendingMessages;
                linkedBlockingDeque.size();
                // The messenger is set first. drainTo then moves all queued messages into a list
                // in one call, and a coroutine launched in the owner's scope sends them.
                iceUrlBuilder.messenger = new Messenger(iBinder);
                ArrayList arrayList = new ArrayList();
                linkedBlockingDeque.drainTo(arrayList);
                Coroutines.launch(ScopeUtils.scopeOf((ScopeContext) iceUrlBuilder.scope), null, 0, new DrainMessagesTask(iceUrlBuilder, arrayList, null), 3);
                return;
            case 2:
                Logger2.info("BillingClientTesting", "Billing Override Service connected.");
                BillingOverrideClient billingOverrideClient = (BillingOverrideClient) this.target;
                int i = BillingOverrideStub.classInitMarker;
                BillingOverrideInterface billingInterface = null;
                // A null binder leaves the interface null, but connectionState still becomes 2 and
                // success is still delivered.
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    // When the binder lives in this process, queryLocalInterface returns the local
                    // object and it is used directly; otherwise the binder is wrapped in a proxy.
                    billingInterface = localInterface instanceof BillingOverrideInterface ? (BillingOverrideInterface) localInterface : new BillingOverrideProxy(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", 4);
                }
                billingOverrideClient.serviceInterface = billingInterface;
                ((BillingOverrideClient) this.target).connectionState = 2;
                BillingClientBase billingClient = (BillingOverrideClient) this.target;
                ApiResult successResult = ResultUtils.successWithCode(26);
                // If successWithCode returns null, requireNonNull throws NullPointerException with
                // this message before the callback is reached.
                Objects.requireNonNull(successResult, "ApiSuccess should not be null");
                billingClient.resultCallback.deliver(successResult);
                return;
            case 3:
                LmdConnectionManager lmdConnectionManager = (LmdConnectionManager) this.target;
                ((LogWriter) lmdConnectionManager.logger).debug("LmdServiceConnectionManager.onServiceConnected(%s)", componentName);
                // Handling of the binder is posted to the manager instead of being done inside
                // this callback.
                lmdConnectionManager.post(new ConnectTask(this, 11, iBinder));
                return;
            default:
                ServiceConnectionImpl serviceConnectionImpl = (ServiceConnectionImpl) this.target;
                serviceConnectionImpl.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                PostConnectTask postConnectTask = new PostConnectTask(this, iBinder);
                // The binder is passed on through a task posted on the connection's own handler.
                serviceConnectionImpl.getHandler().post(postConnectTask);
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                componentName.toString();
                synchronized (((ConnectionState) this.target).lock) {
                    ConnectionState connectionState = (ConnectionState) this.target;
                    // Mirrors the connect check. Only an enabled, connected state is cleared and
                    // reported, so duplicate disconnects post nothing.
                    if (connectionState.enabled && connectionState.connected) {
                        connectionState.connected = false;
                        ((TaskExecutor) connectionState.executor).execute(new DispatchRunnable(25, this));
                    }
                }
                return;
            case 1:
                IceUrlBuilder iceUrlBuilder = (IceUrlBuilder) this.target;
                // Drops the messenger. Messages still in pendingMessages are not touched here.
                iceUrlBuilder.messenger = null;
                iceUrlBuilder.getClass();
                return;
            case 2:
                // Drops the remote interface and resets connectionState to 0. Unlike the connect
                // path, no result callback is delivered.
                int i = Logger2.level;
                boolean isLoggable = Log.isLoggable("BillingClientTesting", 5);
                ((BillingOverrideClient) this.target).serviceInterface = null;
                ((BillingOverrideClient) this.target).connectionState = 0;
                return;
            case 3:
                LmdConnectionManager lmdConnectionManager = (LmdConnectionManager) this.target;
                ((LogWriter) lmdConnectionManager.logger).debug("LmdServiceConnectionManager.onServiceDisconnected(%s)", componentName);
                // The loss of the service is reported through a task posted to the manager.
                lmdConnectionManager.post(new ServicesUnavailableTask(22, this));
                return;
            default:
                ServiceConnectionImpl serviceConnectionImpl = (ServiceConnectionImpl) this.target;
                serviceConnectionImpl.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // Cleanup after the disconnect is posted to the handler rather than run inline.
                UnbindTask unbindTask = new UnbindTask(1, this);
                serviceConnectionImpl.getHandler().post(unbindTask);
                return;
        }
    }
}
