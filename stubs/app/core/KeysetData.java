// Stand-in for a renamed class of Tink (tink-android): PrimitiveSet (entries grouped by output prefix, and the primary entry).
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The keys of a keyset grouped by output prefix (KeyBytes to list of entries), and the primary one. */
public class KeysetData {
    public final HashMap entries = new HashMap();
    public Object primary;

    /** Adds the entry under its prefix. */
    public void add(KeyBytes prefix, KeysetEntry entry) {
        List list = (List) entries.get(prefix);
        if (list == null) {
            list = new ArrayList();
            entries.put(prefix, list);
        }
        list.add(entry);
    }
}
