/*
 * Collects named timing ticks, each measured from a parent entry's elapsed-realtime start,
 * together with an ordered map of request parameters, and guards both with `lock`. Callers make a
 * start entry with createEntryNow, record ticks against it with addEntry or c, and then call
 * flush. flush turns the ticks into a comma-separated "name.elapsed" summary and, when the
 * grouped-timings flag is set, a list of wall-clock start times labelled by the names that share
 * each start. putParam merges each value into the parameter map using per-key rules from the
 * current config.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class AdTimingRecorder {
    /**
     * Every read and write of timings and params happens while holding this object.
     */
    public final Object lock = new Object();
    /**
     * Insertion order is kept, so the constructor's action and ad_format entries come first.
     */
    public final LinkedHashMap params = new LinkedHashMap<>();
    public final LinkedList timings = new LinkedList<>();

    public AdTimingRecorder(String adFormat) {
        String formatKey = "ad_format";
        String actionKey = "action";
        this.params.put(actionKey, "make_wv");
        this.params.put(formatKey, adFormat);
    }

    /**
     * Returns a root entry with no name and no parent; flush skips parentless entries, so a root
     * only marks the start point that ticks measure from.
     */
    public static final TimingEntry createEntryNow() {
        ServiceContainer.DEFAULT.auth.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return new TimingEntry(elapsedRealtime, null, null);
    }

    public final void addEntry(TimingEntry parent, long time, String... names) {
        synchronized (this.lock) {
            // Only names[0] is stored and any further names are ignored; an empty names array
            // throws ArrayIndexOutOfBoundsException.
            this.timings.add(new TimingEntry(time, names[0], parent));
        }
    }

    /** Records a tick measured from parent (the name the CSI helpers call addEntry by). */
    public final boolean c(TimingEntry parent, long time, String... names) {
        addEntry(parent, time, names);
        return true;
    }

    public final TaggedHolder3 flush() {
        String grouped = null;
        TaggedHolder3 taggedHolder3;
        StringBuilder summary = new StringBuilder();
        // The flag is read once, before locking, and applies to the whole flush.
        boolean booleanValue = ((Boolean) FlagRegistry.instance.store.get(AdFlags.GROUPED_TIMINGS)).booleanValue();
        HashMap byStart = new HashMap();
        synchronized (this.lock) {
            Iterator it = this.timings.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                TimingEntry timingEntry = (TimingEntry) it.next();
                long time = timingEntry.time;
                String name = timingEntry.name;
                TimingEntry parent = timingEntry.parent;
                // Entries with no parent or a non-positive time are left out; for parent.time
                // 1000, time 1250 and name "load", this appends "load.250,".
                if (!(parent == null || time <= 0)) {
                    long elapsed = time - parent.time;
                    summary.append(name);
                    summary.append('.');
                    summary.append(elapsed);
                    summary.append(',');
                    if (booleanValue) {
                        // Entries that share a start time are joined with '+'
                        if (!byStart.containsKey(parent.time)) {
                            byStart.put(parent.time, new StringBuilder(name));
                        } else {
                            ((StringBuilder) byStart.get(parent.time)).append('+').append(name);
                        }
                    }
                }
            }
            // Clearing inside the lock means each tick appears in at most one flush.
            this.timings.clear();
            if (!TextUtils.isEmpty(null)) {
                summary.append((String) null);
            } else if (summary.length() > 0) {
                // Drops the trailing comma, so "load.250,ready.400," becomes "load.250,ready.400".
                summary.setLength(summary.length() - 1);
            }
            StringBuilder groupedBuilder = new StringBuilder();
            if (booleanValue) {
                for (Map.Entry entry : (Set<Map.Entry>) byStart.entrySet()) {
                    groupedBuilder.append((CharSequence) entry.getValue());
                    groupedBuilder.append('.');
                    long longValue = ((Long) entry.getKey()).longValue();
                    ServiceContainer instance = ServiceContainer.DEFAULT;
                    instance.auth.getClass();
                    // Worked example: a start of 5000 ms with elapsedRealtime now at 8000 ms gives
                    // currentTimeMillis minus 3000.
                    long currentTimeMillis = System.currentTimeMillis();
                    instance.auth.getClass();
                    // Converts the elapsed-realtime start into wall-clock time
                    groupedBuilder.append(currentTimeMillis + (longValue - SystemClock.elapsedRealtime()));
                    groupedBuilder.append(',');
                }
                if (groupedBuilder.length() > 0) {
                    groupedBuilder.setLength(groupedBuilder.length() - 1);
                }
                grouped = groupedBuilder.toString();
            }
            // grouped stays null when the flag is off and is an empty string when the flag is on
            // but no tick qualified.
            taggedHolder3 = new TaggedHolder3(summary.toString(), 18, grouped);
        }
        return taggedHolder3;
    }

    /**
     * Empty values and a missing config both leave params unchanged; keys without a config rule
     * merge with ParamValue.DEFAULT, and the existing value passed to merge may be null.
     */
    public final void putParam(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            ConfigHolder config = ServiceContainer.DEFAULT.jsonParser.currentConfig();
            if (config != null) {
                synchronized (this.lock) {
                    ParamValue paramValue = (ParamValue) ((HashMap) config.values).get(key);
                    if (paramValue == null) {
                        paramValue = ParamValue.DEFAULT;
                    }
                    LinkedHashMap linkedHashMap = this.params;
                    String current = (String) linkedHashMap.get(key);
                    linkedHashMap.put(key, paramValue.merge(current, value));
                }
            }
        }
    }
}
