/*
 * Collects values into fixed positions and publishes them as an unmodifiable list. The constructor
 * fills one null slot per default value, setValue wraps each value in a ValueHolder at its
 * position, and buildList unwraps the slots into the result. After release, setValue and buildList
 * do nothing.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListValues extends ValueAggregator {
    public List<ValueHolder> values;

    public ListValues(FixedCollection defaultValues, boolean useDefaultValuesForMissingValues) {
        super(defaultValues, useDefaultValuesForMissingValues, true);
        List arrayList;
        // An empty default collection gets the empty list; the fill loop below then runs zero
        // times, which matters because that list rejects add.
        if (defaultValues.isEmpty()) {
            arrayList = Collections.emptyList();
        } else {
            int initialArraySize = defaultValues.size();
            Preconditions4.checkNonNegative(initialArraySize, "initialArraySize");
            arrayList = new ArrayList(initialArraySize);
        }
        for (int i = 0; i < defaultValues.size(); i++) {
            arrayList.add(null);
        }
        this.values = arrayList;
        init();
    }

    @Override
    public final void setValue(int position, Object obj) {
        List<ValueHolder> list = this.values;
        if (list != null) {
            list.set(position, new ValueHolder(obj));
        }
    }

    @Override
    public final void buildList() {
        List<ValueHolder> list = this.values;
        if (list != null) {
            int initialArraySize = list.size();
            Preconditions4.checkNonNegative(initialArraySize, "initialArraySize");
            ArrayList arrayList = new ArrayList(initialArraySize);
            for (ValueHolder any : list) {
                // Unset slots stay null in the output: with three positions and only position 1
                // set, the result is [null, v, null].
                arrayList.add(any != null ? any.value : null);
            }
            setResult(Collections.unmodifiableList(arrayList));
        }
    }

    @Override
    public final void release(int position) {
        inputs = null;
        this.values = null;
    }
}
