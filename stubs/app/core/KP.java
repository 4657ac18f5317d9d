// Stand-in for a renamed library class: a snapshot (kind, device, entries, flag) sent to each WU entry.
package app.core;

import java.util.List;

public class KP {
    public final int kind;
    public final Object device;
    public final List entries;
    public final boolean flag;

    public KP(int kind, Object device, List entries, boolean flag) {
        this.kind = kind;
        this.device = device;
        this.entries = entries;
        this.flag = flag;
    }
}
