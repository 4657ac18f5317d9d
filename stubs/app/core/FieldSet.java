// Stand-in for a renamed class of protobuf-lite: FieldSet (the extension fields of a message).
package app.core;

import java.util.Map;

/** Extension fields by descriptor. */
public final class FieldSet {
    public final SmallSortedMap fields = new SmallSortedMap(16);
    public boolean isImmutable;

    public void put(Map.Entry entry) {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
        fields.put(entry.getKey(), entry.getValue());
    }

    public void makeImmutable() {
        isImmutable = true;
    }
}
