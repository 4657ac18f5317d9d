/*
 * A ListView subtype adding the RandomAccess marker; all constructor arguments go straight to
 * ListView.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessListView extends ListView implements RandomAccess {
    public RandomAccessListView(ListOwner owner, Object key, List list, ListView parentList) {
        super(owner, key, list, parentList);
    }
}
