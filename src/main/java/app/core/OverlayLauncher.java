package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * Shows an ad overlay. show() takes the ad component from the future and marks the web view as
 * shown. It builds overlay parameters from playback settings and the request config, picks a
 * screen orientation, and starts the overlay activity with an AdOverlayInfoParcel. Playback
 * settings are read only when shouldShowOverlay is true; otherwise the parameters get applied
 * true, muted false and volume 0.
 */
public final class OverlayLauncher implements OverlayPresenter {
    public final SdkVersionInfo activity;
    public final AdComponentFuture adConfig;
    public final RequestConfig adState;
    public final AdWebView overlayState;
    public final AdTargeting targeting;
    public final boolean shouldShowOverlay;
    public final PlaybackSettings appInfo;
    public final AdCloseListener closeListener;
    public final EventReporter eventReporter;

    public OverlayLauncher(
        SdkVersionInfo activity,
        AdComponentFuture adConfig,
        RequestConfig adState,
        AdWebView overlayState,
        AdTargeting targeting,
        boolean shouldShowOverlay,
        PlaybackSettings appInfo,
        AdCloseListener closeListener,
        EventReporter eventReporter) {
        this.activity = activity;
        this.adConfig = adConfig;
        this.adState = adState;
        this.overlayState = overlayState;
        this.targeting = targeting;
        this.shouldShowOverlay = shouldShowOverlay;
        this.appInfo = appInfo;
        this.closeListener = closeListener;
        this.eventReporter = eventReporter;
    }

    @Override
    public final void show(boolean fullScreen, Context context, OverlayCallback callback) {
        AdComponent component = (AdComponent) FutureUtils.getUnchecked(this.adConfig);
        this.overlayState.setOverlayShown(true);
        PlaybackSettings settings = this.appInfo;
        // settings.shouldApply is called only when shouldShowOverlay is set.
        boolean applied = this.shouldShowOverlay ? settings.shouldApply(true) : true;
        boolean muted = false;
        if(this.shouldShowOverlay) {
            // Reads muted while holding the settings object's monitor, so code that updates it
            // under the same lock is seen whole.
            synchronized(settings) {
                muted = settings.muted;
            }
        }

        float volume = this.shouldShowOverlay ? settings.volume() : 0.0f;
        RequestConfig config = this.adState;
        boolean immersive = config.immersiveMode;
        OverlayParameters parameters = new OverlayParameters(applied, true, muted, volume, fullScreen, immersive, false);
        // The callback hears onShown before the activity is started; a null callback is allowed
        // and also passed on as null.
        if(callback != null) {
            callback.onShown();
        }

        OverlayActivityStarter starter = ServiceContainer.DEFAULT.overlayStarter;
        Object creator = AdOverlayInfoParcel.CREATOR;
        OverlayListener listener = (OverlayListener)component.listenerProvider.get();
        int orientation = config.orientation;
        AdTargeting targeting = this.targeting;
        // Orientation -1 in the config means it is taken from the targeting video options:
        // requested 1 gives 7 and 2 gives 6. For example, -1 with options.orientation 2 yields 6.
        // Any other value, or missing options, logs an error and keeps -1.
        if(orientation == -1) {
            ScreenOptions options = targeting.videoOptions;
            if(options != null) {
                int requested = options.orientation;
                if(requested == 1) {
                    orientation = 7;
                }
                else if(requested == 2) {
                    orientation = 6;
                }
                else {
                    AdLog.e("Error setting app open orientation; no targeting orientation available.");
                    orientation = config.orientation;
                }
            }
            else {
                AdLog.e("Error setting app open orientation; no targeting orientation available.");
                orientation = config.orientation;
            }
        }

        String text = config.overlayText;
        SourceInfo source = config.sourceInfo;
        // sourceInfo must be non-null; otherwise this throws NullPointerException before the
        // activity starts.
        String secondary = source.secondaryValue;
        // The close listener is passed only when the config says it uses one; otherwise the parcel
        // gets null.
        AdCloseListener closeListener = config.usesCloseListener() ? this.closeListener : null;
        String adUnitId = targeting.adUnitId;
        String tag = this.overlayState.getOverlayTag();
        AdWebView webView = this.overlayState;
        SdkVersionInfo versionInfo = this.activity;
        String primary = source.primaryValue;
        OverlayActivityStarter.start(context, new AdOverlayInfoParcel(listener, webView, orientation, versionInfo, text, parameters, secondary, primary, adUnitId, callback, closeListener, tag), true, this.eventReporter);
    }
}
