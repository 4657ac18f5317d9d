package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Collects one report event per distinct URL, with a status type, an index in arrival order and
 * the headers whose names are configured, and keeps them in reportsByUrl together with a client
 * report builder prepared in the constructor. The methods that change this state run inside
 * synchronized blocks on lock. scheduleReport starts an asynchronous chain with a ten second
 * timeout and records its future in a list shared by all instances.
 */
public final class SafeBrowsingReporter implements ReportSink {

    public final Context appContext;
    /**
     * Maps each URL to its event builder; insertion order matches the index each event is given.
     */
    public final LinkedHashMap reportsByUrl;
    public final SafeBrowsingConfig config;
    public final ReportBuilder reportBuilder;
    public final ArrayList pendingReports = new ArrayList();
    public final ArrayList completedReports = new ArrayList();
    public final Object lock = new Object();
    /**
     * Lower-cased header names to copy into events; "cookie" is always removed from it.
     */
    public final HashSet trackedHeaders = new HashSet();
    public boolean isClosed = false;
    public boolean hasFailures = false;
    public boolean initialized;
    /**
     * Shared by every reporter instance and synchronized because futures are added from different
     * instances.
     */
    public static final List pendingTasks = Collections.synchronizedList(new ArrayList());

    public SafeBrowsingReporter(Context context, ReporterOptions options, SafeBrowsingConfig config, String sessionId) {
        ArgumentChecks.checkNotNull(config, "SafeBrowsing config is not present.");
        // Prefers the application context so the reporter does not hold on to a shorter-lived
        // context.
        this.appContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
        this.reportsByUrl = new LinkedHashMap();
        this.config = config;

        // Names are lower-cased here so that matching in recordUrl is case-insensitive.
        for (String header : (List<String>) this.config.headerNames) {
            this.trackedHeaders.add(header.toLowerCase(Locale.ENGLISH));
        }
        // Cookies are dropped even when the configuration lists them.
        this.trackedHeaders.remove("cookie".toLowerCase(Locale.ENGLISH));

        ReportBuilder reportBuilder = ClientReport.newBuilder();
        reportBuilder.ensureMutable();
        ClientReport.setSource((ClientReport) reportBuilder.message, 9);
        reportBuilder.ensureMutable();
        ClientReport.setSessionId((ClientReport) reportBuilder.message, sessionId);
        reportBuilder.ensureMutable();
        // The same sessionId value is stored as both the session id and the session token.
        ClientReport.setSessionToken((ClientReport) reportBuilder.message, sessionId);

        Builder appInfoBuilder = AppInfo.newBuilder();
        final String packageName = this.config.packageName;
        if (packageName != null) {
            appInfoBuilder.ensureMutable();
            AppInfo.setPackageName((AppInfo) appInfoBuilder.message, packageName);
        }
        AppInfo appInfo = (AppInfo) appInfoBuilder.build();
        reportBuilder.ensureMutable();
        ClientReport.setAppInfo((ClientReport) reportBuilder.message, appInfo);

        Builder deviceInfoBuilder = SafeBrowsingDeviceInfo.newBuilder();
        // The enabled flag is filled from whether the app runs as an instant app.
        boolean enabled = Utils.isInstantApp(appContext);
        deviceInfoBuilder.ensureMutable();
        SafeBrowsingDeviceInfo.setEnabled((SafeBrowsingDeviceInfo) deviceInfoBuilder.message, enabled);

        final String accountId = options.accountId;
        if (accountId != null) {
            deviceInfoBuilder.ensureMutable();
            SafeBrowsingDeviceInfo.setAccountId((SafeBrowsingDeviceInfo) deviceInfoBuilder.message, accountId);
        }

        long versionCode = PlayServices.getVersionCode(appContext);
        // The version code is set only when positive, so zero or a negative value leaves the field
        // unset.
        if (versionCode > 0) {
            deviceInfoBuilder.ensureMutable();
            SafeBrowsingDeviceInfo.setVersionCode((SafeBrowsingDeviceInfo) deviceInfoBuilder.message, versionCode);
        }

        SafeBrowsingDeviceInfo deviceInfo = (SafeBrowsingDeviceInfo) deviceInfoBuilder.build();
        reportBuilder.ensureMutable();
        ClientReport.setDeviceInfo((ClientReport) reportBuilder.message, deviceInfo);

        this.reportBuilder = reportBuilder;
    }

    @Override
    public final void recordUrl(int statusCode, String url, Map headers) {
        synchronized (this.lock) {
            // A status of 3 marks the reporter as having failures even when the URL was already
            // recorded.
            if (statusCode == 3) {
                this.hasFailures = true;
            }

            // Only the first report for a URL builds an event; later reports can only upgrade its
            // type.
            if (!this.reportsByUrl.containsKey(url)) {
                final Builder eventBuilder = ReportEvent.newBuilder();
                // Status codes 0..3 map to event types 1..4; anything else leaves the type unset.
                int type = 0;
                switch (statusCode) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 2;
                        break;
                    case 2:
                        type = 3;
                        break;
                    case 3:
                        type = 4;
                        break;
                }
                if (type != 0) {
                    eventBuilder.ensureMutable();
                    ReportEvent.setType((ReportEvent) eventBuilder.message, type);
                }

                // The index is the number of URLs recorded so far, so the third distinct URL gets
                // 2.
                final int index = this.reportsByUrl.size();
                eventBuilder.ensureMutable();
                ReportEvent.setIndex((ReportEvent) eventBuilder.message, index);

                eventBuilder.ensureMutable();
                ReportEvent.setUrl((ReportEvent) eventBuilder.message, url);

                final Builder headerListBuilder = HeaderList.newBuilder();
                // Headers are skipped when no names are configured or the map is null, but an
                // empty header list is still attached.
                if (!this.trackedHeaders.isEmpty() && headers != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        // Null keys and values become empty strings, so a null key cannot match a
                        // configured name and is never copied.
                        final String entryKey = (entry.getKey() != null) ? (String) entry.getKey() : "";
                        final String entryValue = (entry.getValue() != null) ? (String) entry.getValue() : "";
                        // Compares in lower case: a "Content-Type" header matches a configured
                        // "content-type", and the original spelling is stored.
                        if (this.trackedHeaders.contains(entryKey.toLowerCase(Locale.ENGLISH))) {
                            final Builder headerEntryBuilder = HeaderEntry.newBuilder();
                            headerEntryBuilder.ensureMutable();
                            HeaderEntry.setKey((HeaderEntry) headerEntryBuilder.message, new ByteArrayValue(entryKey.getBytes(Encodings.UTF_8)));
                            headerEntryBuilder.ensureMutable();
                            HeaderEntry.setValue((HeaderEntry) headerEntryBuilder.message, new ByteArrayValue(entryValue.getBytes(Encodings.UTF_8)));
                            final HeaderEntry headerEntry = (HeaderEntry) headerEntryBuilder.build();
                            headerListBuilder.ensureMutable();
                            HeaderList.addHeader((HeaderList) headerListBuilder.message, headerEntry);
                        }
                    }
                }
                final HeaderList headerList = (HeaderList) headerListBuilder.build();
                eventBuilder.ensureMutable();
                ReportEvent.setHeaders((ReportEvent) eventBuilder.message, headerList);

                reportsByUrl.put(url, eventBuilder);
                return;
            }

            // For a repeated URL only status 3 changes anything, raising the type to 4; other
            // statuses keep the first recorded type.
            if (statusCode == 3) {
                final Builder eventBuilder2 = (ReportEventBuilder) this.reportsByUrl.get(url);
                eventBuilder2.ensureMutable();
                ReportEvent.setType((ReportEvent) eventBuilder2.message, 4);
            }
        }
    }

    public final void scheduleReport() {
        synchronized (this.lock) {
            reportsByUrl.keySet();
            // The chain starts from an already completed future holding an empty map and runs the
            // report function on the direct executor.
            final CompletedFuture immediateFuture = FutureChains.immediateFuture(Collections.emptyMap());
            final ReportFunction function = new ReportFunction(1, this);
            final TaskExecutor executor1 = ExecutorsHolder.DIRECT_EXECUTOR;
            final TransformFuture transformFuture = FutureChains.transformAsync(immediateFuture, function, executor1);
            // The transformed future is wrapped with a ten second limit whose timer runs on the
            // shared scheduler.
            final TimedFuture scheduledFuture = FutureChains.withTimeout(transformFuture, 10L, TimeUnit.SECONDS, ExecutorsHolder.SCHEDULER);
            final TypedWrapper typedWrapper = new TypedWrapper(29, scheduledFuture);
            // The listener is attached to the untimed future and runs on the direct executor once
            // it completes.
            final FutureCallbackRunner completionListener = new FutureCallbackRunner(transformFuture, 0, typedWrapper);
            transformFuture.addListener(completionListener, executor1);
            pendingTasks.add(scheduledFuture);
        }
    }

    public final void setSessionKey(final String sessionKey) {
        synchronized (lock) {
            // A null key clears the session key field instead of setting it.
            if (sessionKey == null) {
                reportBuilder.ensureMutable();
                ClientReport.clearSessionKey((ClientReport) reportBuilder.message);
            }
            else {
                reportBuilder.ensureMutable();
                ClientReport.setSessionKey((ClientReport) reportBuilder.message, sessionKey);
            }
        }
    }
}
