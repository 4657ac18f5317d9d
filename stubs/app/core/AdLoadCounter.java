// Stand-in for a renamed class of the ads SDK (play-services-ads): counts the ad loads of the component graph by format.
package app.core;

import java.util.HashMap;

/** Ad loads started, by format code. */
public class AdLoadCounter {
    public final HashMap<Integer, Integer> counts = new HashMap<>();

    public synchronized void record(int format) {
        Integer count = this.counts.get(format);
        this.counts.put(format, count == null ? 1 : count + 1);
    }
}
