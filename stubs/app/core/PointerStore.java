// Stand-in for a renamed class of the bundled Jetpack Compose UI: the last known data of each pointer.
package app.core;

import java.util.LinkedHashMap;

public final class PointerStore {
    public final int kind;
    public final LinkedHashMap entries = new LinkedHashMap();

    public PointerStore(int kind) {
        this.kind = kind;
    }
}
