// Stand-in for a renamed class of the ads SDK (play-services-ads): the Binder stub of IMobileAdsSettingManager
// (the calls MobileAds makes: initialize, volume, mute, adapters, listener, ...).
package app.core;

import java.util.List;

/** The settings-manager calls; an implementation answers each. */
public abstract class SettingsManagerBase extends InterfaceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";

    public SettingsManagerBase() {
        super(DESCRIPTOR);
    }

    public abstract void setConfiguration(SettingsConfig config);

    public abstract void setAppId(String appId);

    public abstract void setEnabled(boolean enabled);

    public abstract void setAdapterProvider(AdapterProvider provider);

    public abstract void setConsentInfo(ConsentInfo info);

    public abstract String getVersion();

    public abstract void disable();

    public abstract void setVolume(float volume);

    public abstract void registerAdapter(String name, ObjectWrapper wrapper);

    public abstract void setDebugTag(String tag);

    public abstract void openAdapter(String name, ObjectWrapper wrapper);

    public abstract boolean isMuted();

    public abstract void setAppName(String name);

    public abstract float getVolume();

    public abstract void setListener(InitializationListener listener);

    public abstract void setMuted(boolean muted);

    public abstract List getStatuses();

    public abstract void onInitializationSkipped();
}
