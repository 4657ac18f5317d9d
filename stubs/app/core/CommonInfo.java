// Stand-in for a renamed class of the ads SDK (play-services-ads): the common part of an ad response. Not rebuilt.
package app.core;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads (and skips) one JSON object of an ad response. normalizeStart and normalizeEnd are the
 * wall-clock times at which reading began and ended.
 */
public final class CommonInfo {
    public final long normalizeStart;
    public final long normalizeEnd;

    public CommonInfo(JsonReader reader) throws IOException {
        this.normalizeStart = System.currentTimeMillis();
        reader.skipValue();
        this.normalizeEnd = System.currentTimeMillis();
    }
}
