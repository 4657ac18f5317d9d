// Stand-in for the renamed entry object of Firebase Crashlytics (with its controller's state): it
// keeps the custom keys and the user id in memory; no report leaves the device.
package app.core;

import android.os.HandlerThread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CrashReporter {
    public final CrashReportCore core = new CrashReportCore(this);
    /** The user id, written by the core's worker. */
    public final TagHolder owner;
    public final Map<String, String> keys = new ConcurrentHashMap<>();
    public Object session;
    public Object builder;

    public CrashReporter() {
        HandlerThread thread = new HandlerThread("CrashReporterWriter");
        thread.start();
        ViewModelProviderFactory writer = new ViewModelProviderFactory(this);
        writer.executor = ExecutorFactory.create(thread.getLooper());
        this.owner = new TagHolder(writer);
    }

    public void setKey(String key, String value) {
        keys.put(key, value);
    }

    public void setBoolean(String key, Boolean value) {
        keys.put(key, String.valueOf(value));
    }

    /** The open session's id, or null while no session is open. */
    public String currentSessionId() {
        return null;
    }
}
