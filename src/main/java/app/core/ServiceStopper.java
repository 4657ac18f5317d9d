package app.core;

import android.content.ContextWrapper;
import android.os.Looper;

/**
 * A CameraServiceClient whose reconnect ends its owning component, chosen by switching_field.
 */
public final class ServiceStopper extends CameraServiceClient {
    public final ContextWrapper context;
    public final int switching_field;
    /**
     * The app style the owner runs under ("device" or "remote"); {@link #start()} makes it the
     * expected style, so the owner ends when the stored app style changes or the login is gone.
     */
    public String appStyle;

    /**
     * context must be the type that switching_field selects, otherwise reconnect throws
     * ClassCastException.
     */
    public ServiceStopper(final ContextWrapper context, final ContextWrapper contextWrapper, final Looper looper, final int switching_field) {
        super(contextWrapper, looper);
        this.switching_field = switching_field;
        this.context = context;
    }

    /** Starts watching the login (and the app style set in {@link #appStyle}, if any). */
    public final void start() {
        if (this.appStyle != null) {
            this.token = this.appStyle;
        }
        register();
    }

    /** Stops watching. */
    public final void stop() {
        unregister();
    }

    // Camera-connection callbacks: this client only watches the login, so they do nothing.
    @Override
    public final void handleMessage(CameraCapabilities cameraCapabilities) {
    }

    @Override
    public final void onCameraStatus(boolean z, CameraSettings cameraSettings) {
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onRegistered() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final Object currentValue() {
        return this.token;
    }

    @Override
    public final void reconnect() {
        // 0 calls BaseActivity.G, 1 to 4 each stop a different service class, and any other value
        // finishes ScreensaverActivity.
        switch (this.switching_field) {
            case 0: {
                ((BaseActivity)this.context).G();
                return;
            }
            default: {
                ((ScreensaverActivity)this.context).finish();
                return;
            }
            case 2: {
                final int flags_NONE = NearbyBroadcasterService.FLAG_NONE;
                ((NearbyBroadcasterService)this.context).stopSelf();
                return;
            }
            case 1: {
                final int default_MODE = smsf.DEFAULT_MODE;
                ((smsf)this.context).stopSelf();
                return;
            }
            case 3: {
                final int flags_NONE2 = WifiDirectService.FLAG_NONE;
                ((WifiDirectService)this.context).stopSelf();
                return;
            }
            case 4: {
                final int flags_NONE3 = DownloadService.FLAG_NONE;
                ((DownloadService)this.context).stopSelf();
                return;
            }
        }
    }
}
