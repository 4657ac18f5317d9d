/*
 * A settings manager whose setters ignore their input and whose getters return fixed values: an
 * empty version, not muted, a volume of 1.0 and no statuses. Only the listener is stored.
 * onInitializationSkipped logs a warning and then posts a task, tagged 17 and carrying this
 * manager, to the main thread handler.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class NoOpInitializer extends SettingsManagerBase {
    public InitializationListener listener;

    @Override
    public final void setConfiguration(SettingsConfig config) {
    }

    @Override
    public final void setAppId(String str) {
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setAdapterProvider(AdapterProvider provider) {
    }

    @Override
    public final void setConsentInfo(ConsentInfo info) {
    }

    @Override
    public final String getVersion() {
        return "";
    }

    @Override
    public final void disable() {
    }

    @Override
    public final void setVolume(float f) {
    }

    @Override
    public final void registerAdapter(String str, ObjectWrapper wrapper) {
    }

    @Override
    public final void setDebugTag(String str) {
    }

    @Override
    public final void openAdapter(String str, ObjectWrapper wrapper) {
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final void setAppName(String str) {
    }

    @Override
    public final float getVolume() {
        return 1.0f;
    }

    @Override
    public final void setListener(InitializationListener initializationListener) {
        this.listener = initializationListener;
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final List getStatuses() {
        return Collections.emptyList();
    }

    @Override
    public final void onInitializationSkipped() {
        AdLog.warn("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // Posted rather than run inline, so the task runs on the main thread whichever thread
        // called this method.
        MainThreadHandler.HANDLER.post(new ServicesUnavailableTask(17, this));
    }
}
