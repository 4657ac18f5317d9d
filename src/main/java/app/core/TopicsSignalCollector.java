/*
 * Produces a topics signal as a future. Every refusal resolves at once to the same empty signal
 * ("", -1, 2). Refusals happen when the feature flag is off, when consent is missing, expired or
 * blocked, when the request mode is 2 with the skip flag on, when the client version or SDK level
 * is below the flag minimum, or when an enabled allowlist does not contain the package. Otherwise
 * topics are requested from the ad id client with a timeout, transformed, and any failure replaced
 * by a fallback. The whole chain is then bounded again by the same timeout on the scheduled
 * executor.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TopicsSignalCollector implements SignalCollector {
    public final Component consentStore;
    public final Context context;
    public final TaskExecutor taskRunner;
    public final ScheduledExecutorService executor;
    public final AdIdClient adIdClient;
    public final AdRequestInfo2 settings;
    public final SignalProvider signalProvider;

    public TopicsSignalCollector(Component consentStore, Context context, TaskExecutor taskRunner, ScheduledExecutorService executor, AdIdClient adIdClient, AdRequestInfo2 settings, SignalProvider signalProvider) {
        this.consentStore = consentStore;
        this.context = context;
        this.taskRunner = taskRunner;
        this.executor = executor;
        this.adIdClient = adIdClient;
        this.settings = settings;
        this.signalProvider = signalProvider;
    }

    @Override
    public int getVersion() {
        return 56;
    }

    @Override
    public SyncResult collectTopics() {
        if (!((Boolean) FlagRegistry.INSTANCE.flags.get(ConfigKeys.TOPICS_ENABLED)).booleanValue()) {
            return FutureUtils.immediateFuture(new TopicsSignal("", -1, 2));
        }
        Component consentStore = this.consentStore;
        // ensureLoaded runs before the lock is taken. If preferences is still null after it,
        // consent counts as not given.
        consentStore.ensureLoaded();
        boolean personalizationAllowed = false;
        synchronized (consentStore.lock) {
            SharedPreferences preferences = consentStore.preferences;
            // Consent only counts while it has not expired
            if (preferences != null && preferences.getLong("topics_consent_expiry_time_ms", 0L) >= System.currentTimeMillis()) {
                personalizationAllowed = consentStore.preferences.getBoolean("is_topics_ad_personalization_allowed", false) && !consentStore.personalizationBlocked;
            }
        }
        if (personalizationAllowed) {
            if (((Boolean) FlagRegistry.INSTANCE.flags.get(ConfigKeys.TOPICS_SKIP_ON_RESTRICTED_REQUEST)).booleanValue() && this.settings.requestParams.requestMode == 2) {
                return FutureUtils.immediateFuture(new TopicsSignal("", -1, 2));
            }
            if (this.signalProvider.clientVersion < ((Integer) FlagRegistry.INSTANCE.flags.get(ConfigKeys.TOPICS_MIN_CLIENT_VERSION)).intValue()) {
                return FutureUtils.immediateFuture(new TopicsSignal("", -1, 2));
            }
            if (Build.VERSION.SDK_INT < ((Integer) FlagRegistry.INSTANCE.flags.get(ConfigKeys.TOPICS_MIN_SDK)).intValue()) {
                return FutureUtils.immediateFuture(new TopicsSignal("", -1, 2));
            }
            if (((Boolean) FlagRegistry.INSTANCE.flags.get(ConfigKeys.TOPICS_PACKAGE_ALLOWLIST_ENABLED)).booleanValue()) {
                String str = (String) FlagRegistry.INSTANCE.flags.get(ConfigKeys.TOPICS_PACKAGE_ALLOWLIST);
                // The allowlist is a comma-separated string: "a.b,c.d" admits only the packages
                // a.b and c.d. An empty list admits none. Spaces are not trimmed, so "a.b, c.d"
                // does not match c.d.
                if (TextUtils.isEmpty(str) || !Arrays.asList(str.split(",")).contains(this.context.getPackageName())) {
                    return FutureUtils.immediateFuture(new TopicsSignal("", -1, 2));
                }
            }
            SyncResult ne;
            try {
                // A synchronous exception from requesting topics or setting up the timeout becomes
                // a failed future, so it takes the same fallback path as a failure that arrives
                // later.
                SyncResult topics = this.adIdClient.requestTopics(false);
                ne = FutureUtils.withTimeout(topics, ((Integer) FlagRegistry.INSTANCE.flags.get(ConfigKeys.TOPICS_TIMEOUT_MS)).intValue(), TimeUnit.MILLISECONDS, this.executor);
            } catch (Exception e) {
                ne = FutureUtils.immediateFailedFuture(e);
            }
            // The fallback catches any Throwable from the transformed chain, including the inner
            // timeout, and runs on the task runner.
            AsyncCatchingFuture jw = Futures.catchingAsync(FutureUtils.transformAsync(ListenableAdapter.adapt(ne), new MappingFunction(13), this.taskRunner), Throwable.class, new FailureFallback(12, this), this.taskRunner);
            long jIntValue = ((Integer) FlagRegistry.INSTANCE.flags.get(ConfigKeys.TOPICS_TIMEOUT_MS)).intValue();
            ScheduledExecutorService schedulerService = this.executor;
            // The timeout value is read from the flags again, and this outer bound covers the
            // whole chain, fallback included.
            return FutureUtils.withTimeout(jw, jIntValue, TimeUnit.MILLISECONDS, schedulerService);
        }
        return FutureUtils.immediateFuture(new TopicsSignal("", -1, 2));
    }
}
