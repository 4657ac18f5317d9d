/*
 * Function object whose invoke is selected by kind. Kinds 0 and 2 apply each item as a row on the
 * ReceiverScope argument at offsets 0 and 0, kind 1 calls every contained function with the value,
 * and any other kind calls the static applyRowAt for each item with a packed zero position. Every
 * branch returns the shared SurfaceResult instance.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiAction extends AbstractFunction implements UnaryFunction {
    public final int kind;
    public final ArrayList items;

    public MultiAction(int kind, ArrayList items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object value) {
        SurfaceResult surfaceResult = SurfaceResult.INSTANCE;
        ArrayList items = this.items;
        switch (this.kind) {
            case 0: {
                ReceiverScope receiverScope = (ReceiverScope) value;
                Checks.checkNotNull(receiverScope, "<this>");
                // The loop runs only when lastIndex is not negative and stops after visiting that
                // index. Kind 2 below computes the same bound as size - 1 itself, which is -1 for
                // an empty list.
                int lastIndex = CollectionIndices.lastIndex(items);
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        receiverScope.applyRow((Item) items.get(index), 0, 0);
                        if (index == lastIndex) {
                            return surfaceResult;
                        }
                        index = next;
                    }
                }
                return surfaceResult;
            }
            case 1: {
                Checks.checkNotNull(value, "state");
                Iterator iterator = items.iterator();
                // The functions run in list order, and each receives the same state object.
                while (iterator.hasNext()) {
                    ((UnaryFunction) iterator.next()).invoke(value);
                }
                return surfaceResult;
            }
            case 2: {
                ReceiverScope receiverScope = (ReceiverScope) value;
                Checks.checkNotNull(receiverScope, "<this>");
                int last = items.size() - 1;
                if (last >= 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        receiverScope.applyRow((Item) items.get(index), 0, 0);
                        if (next > last) {
                            return surfaceResult;
                        }
                        index = next;
                    }
                }
                return surfaceResult;
            }
            default:
                Checks.checkNotNull((ReceiverScope) value, "<this>");
                // Each element is cast to Item, so a non-Item element throws ClassCastException.
                for (Item item : (ArrayList<Item>) items) {
                    Checks.checkNotNull(item, "<this>");
                    int count = Defaults.count;
                    // The long packs two 32-bit halves, high from the first zero and low from the
                    // second, so both coordinates are 0.
                    ReceiverScope.applyRowAt(item, (long) 0 << 32 | 0 & 0xffffffffL);
                }
                return surfaceResult;
        }
    }
}
