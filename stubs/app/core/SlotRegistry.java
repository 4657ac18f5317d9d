// Stand-in for R8-merged holders of a bundled library (kind 11: an empty registry of slots).
package app.core;

import java.util.HashMap;

public final class SlotRegistry {
    public final int kind;
    public final HashMap slots = new HashMap();

    public SlotRegistry(int kind) {
        this.kind = kind;
    }
}
