// Stand-in for a renamed class of androidx.collection: the entry of a SimpleArrayMap-based map view.
package app.core;

import java.util.Map;
import java.util.Objects;

/** The pair at one index of a PairList, read and written through. */
public final class PairEntry implements Map.Entry {
    public final PairList owner;
    public final int index;

    public PairEntry(PairList owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return owner.keyAt(index);
    }

    @Override
    public Object getValue() {
        return owner.valueAt(index);
    }

    @Override
    public Object setValue(Object value) {
        return owner.setValueAt(index, value);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) other;
        return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
