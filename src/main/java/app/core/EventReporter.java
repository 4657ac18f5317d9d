package app.core;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;

/**
 * Makes report requests prefilled with the reporter's parameters, and sends an event with action
 * pecr only when the flag registry enables it.
 */
public final class EventReporter {
    public final ReporterConfig config;
    public final ReportExecutor listener;
    public final HashMap params;

    public EventReporter(ReporterConfig config, ReportExecutor executor) {
        this.config = config;
        config.getClass();
        // Copied once at construction, so later changes to config.defaultParams do not reach
        // requests from this reporter.
        this.params = new HashMap(config.defaultParams);
        this.listener = executor;
    }

    public final ReportRequest newRequest() {
        ReportRequest holder = new ReportRequest(this);
        ((ConcurrentHashMap) holder.payload).putAll(this.params);
        return holder;
    }

    public final void sendPecrEvent() {
        // Unboxing throws NullPointerException if the registry holds no value for this flag.
        if (!((Boolean) FlagRegistry.instance.values.get(ConfigKeys.PECR_EVENTS_ENABLED)).booleanValue()) {
            return;
        }

        ReportRequest holder = this.newRequest();
        holder.putIfNotEmpty("action", "pecr");
        holder.scheduleUpdate();
    }
}
