/*
 * Measure policy picked by kind. Kind 0 sizes the layout to its children and places them, and any
 * other kind throws IllegalStateException when measured. EMPTY is a shared kind-0 instance.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UndefinedMeasure extends NamedMeasurePolicy {
    public static final UndefinedMeasure EMPTY;
    public final int kind;

    static {
        EMPTY = new UndefinedMeasure("Undefined intrinsics block and it is required", 0);
    }

    public UndefinedMeasure(String str, int i) {
        super(str);
        this.kind = i;
    }

    @Override
    public final SizedLayout measure(LayoutScope scope, List list, long j) {
        switch (this.kind) {
            case 0:
                ObjectChecks.checkNotNullParameter(scope, "measureScope");
                // No children gives a zero-size layout with nothing to place (no placement block).
                if (list.isEmpty()) {
                    return LayoutScope.layout(scope, 0, 0, null);
                }
                // A single child is measured with the given constraints and the layout takes its
                // exact size, so no list is built.
                if (list.size() == 1) {
                    MeasuredChild child = ((LayoutChild) list.get(0)).measure(j);
                    return LayoutScope.layout(scope, child.width, child.height, new SingleAction(child, 2));
                }
                // Every child is measured with the same constraints j, in list order, before any
                // sizes are compared.
                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(((LayoutChild) it.next()).measure(j));
                }
                // The layout is as large as the widest and the tallest child.
                int maxWidth = 0;
                int maxHeight = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    MeasuredChild measured = (MeasuredChild) arrayList.get(i);
                    // Width and height maxima can come from different children: children of 30 by
                    // 50 and 40 by 20 give a 40 by 50 layout.
                    maxWidth = Math.max(measured.width, maxWidth);
                    maxHeight = Math.max(measured.height, maxHeight);
                }
                // The measured children are handed on for placement in the order they were
                // measured.
                return LayoutScope.layout(scope, maxWidth, maxHeight, new MultiAction(2, arrayList));
            default:
                // Reached for every kind other than 0.
                ObjectChecks.checkNotNullParameter(scope, "measureScope");
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
