/*
 * Queues request entries, then stamps shared settings onto them and submits them to the owner in
 * one batch. Each addPending cancels the pending timer and schedules a new one, so the batch is
 * sent only after no entry has arrived for the configured delay. The format, filter, content URL,
 * listeners and flags can be set before or after an entry is queued; flush applies whatever is set
 * at that moment. Every method is synchronized on the holder. All but the three trace setters do
 * nothing while the holderEnabled flag is off.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class AdRequestHolder implements Runnable
{
    public final SurfaceProvider owner;
    public final ArrayList pendingRequests;
    public EntryStore listener;
    public AdEvent fallbackListener;
    public String filter;
    /**
     * 2 means no format chosen; flush then leaves each entry's own format alone.
     */
    public int adFormat;
    public String contentUrl;
    /**
     * Unlike the format, these flags are applied to every entry, including the default 2.
     */
    public int requestFlags;
    /**
     * The one pending delayed flush; a new call to addPending replaces it.
     */
    public ScheduledFuture flushTask;

    public AdRequestHolder(SurfaceProvider owner) {
        this.pendingRequests = new ArrayList();
        this.adFormat = 2;
        this.requestFlags = 2;
        this.owner = owner;
    }

    public final synchronized void addPending(RequestEntry pendingRequestEntry) {
        if (FeatureFlags.holderEnabled.get()) {
            pendingRequestEntry.onQueued();
            this.pendingRequests.add(pendingRequestEntry);
            final ScheduledFuture flushTask = this.flushTask;
            if (flushTask != null) {
                // Passing false does not interrupt a flush that has already started, and that
                // flush holds this lock anyway.
                flushTask.cancel(false);
            }
            // The delay is read from the registry on every call. With a 500 ms delay and entries
            // at 0 ms and 300 ms, both go out together at about 800 ms.
            this.flushTask = BackgroundExecutors.scheduled.schedule(this, ((Integer) FlagRegistry.instance.store.get(ConfigKeys.flushDelayMillis)).intValue(), TimeUnit.MILLISECONDS);
        }
    }

    public final synchronized void setPattern(final String filter) {
        // Pattern.matches needs the whole string to match the configured regex. An empty or
        // non-matching value is ignored and the earlier filter stays.
        if (FeatureFlags.holderEnabled.get() && (!TextUtils.isEmpty((CharSequence)filter) && Pattern.matches((String) FlagRegistry.instance.store.get(ConfigKeys.filterPattern), filter))) {
            this.filter = filter;
        }
    }

    public final synchronized void setFallbackListener(final AdEvent fallbackListener) {
        if (FeatureFlags.holderEnabled.get()) {
            this.fallbackListener = fallbackListener;
        }
    }

    /**
     * Checks run in a fixed order and the first hit wins: banner 3, interstitial 4, native 8,
     * rewarded 5, app_open_ad 7 (lower case only), then rewarded_interstitial 6. So ["rewarded",
     * "banner"] gives 3. A list with none of them leaves adFormat unchanged.
     */
    public final synchronized void setFormatFromTypes(final ArrayList list) {
        if (FeatureFlags.holderEnabled.get()) {
            if (!list.contains("banner") && !list.contains("BANNER")) {
                if (!list.contains("interstitial") && !list.contains("INTERSTITIAL")) {
                    if (!list.contains("native") && !list.contains("NATIVE")) {
                        if (!list.contains("rewarded") && !list.contains("REWARDED")) {
                            if (list.contains("app_open_ad")) {
                                this.adFormat = 7;
                            }
                            else if (list.contains("rewarded_interstitial") || list.contains("REWARDED_INTERSTITIAL")) {
                                this.adFormat = 6;
                            }
                        }
                        else {
                            this.adFormat = 5;
                        }
                    }
                    else {
                        this.adFormat = 8;
                    }
                }
                else {
                    this.adFormat = 4;
                }
            }
            else {
                this.adFormat = 3;
            }
        }
    }

    public final synchronized void setContentUrl(final String contentUrl) {
        if (FeatureFlags.holderEnabled.get()) {
            this.contentUrl = contentUrl;
        }
    }

    public final synchronized void setRequestFlags(final Bundle bundle) {
        if (FeatureFlags.holderEnabled.get()) {
            this.requestFlags = BundleFlags.read(bundle);
        }
    }

    public final synchronized void setListener(final EntryStore listener) {
        if (FeatureFlags.holderEnabled.get()) {
            this.listener = listener;
        }
    }

    public final synchronized void flush() {
        if (!FeatureFlags.holderEnabled.get()) {
            return;
        }
        // Cancelling stops the timer from running a second flush on the now-empty queue.
        final ScheduledFuture flushTask = this.flushTask;
        if (flushTask != null) {
            flushTask.cancel(false);
        }
        for (final RequestEntry entry : (ArrayList<RequestEntry>) this.pendingRequests) {
            final int adFormat = this.adFormat;
            if (adFormat != 2) {
                entry.setAdFormat(adFormat);
            }
            if (!TextUtils.isEmpty((CharSequence)this.filter)) {
                entry.setFilter(this.filter);
            }
            // The shared URL only fills entries that have no content URL of their own.
            if (!TextUtils.isEmpty((CharSequence)this.contentUrl) && !entry.hasContentUrl()) {
                entry.setContentUrl(this.contentUrl);
            }
            final EntryStore listener = this.listener;
            // A set listener takes precedence; the fallback listener is used only when no listener
            // is set.
            if (listener != null) {
                entry.setListener(listener);
            }
            else {
                final AdEvent fallbackListener = this.fallbackListener;
                if (fallbackListener != null) {
                    entry.setFallbackListener(fallbackListener);
                }
            }
            entry.setRequestFlags(this.requestFlags);
            // Entries are built and submitted in the order they were queued.
            this.owner.submit(entry.build());
        }
        // Only the queue is cleared; the settings stay and apply to later batches too.
        this.pendingRequests.clear();
    }

    /** Type, origin and source of the traced ad request, recorded by the request tracer. */
    public int traceType;
    public String requestOrigin;
    public String requestSource;

    /**
     * The trace setters store their value even when the feature flag is off.
     */
    public final synchronized void setType(final int type) {
        this.traceType = type;
    }

    public final synchronized void setOrigin(final String origin) {
        this.requestOrigin = origin;
    }

    public final synchronized void setSource(final String source) {
        this.requestSource = source;
    }

    public final synchronized void setFormat(final int adFormat) {
        if (FeatureFlags.holderEnabled.get()) {
            this.adFormat = adFormat;
        }
    }

    @Override
    public final synchronized void run() {
        // This is the method the scheduled executor calls when the delay expires.
        this.flush();
    }
}
