// Stand-in for a renamed class of AndroidX CameraX (camera-core): the comparator SurfaceSorter sorts session outputs with.
package app.core;

import java.util.Comparator;

public final class SurfaceComparator implements Comparator<Object> {
    public final SurfaceOrder order;

    public SurfaceComparator(SurfaceOrder order) {
        this.order = order;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(order.priorityOf((OutputEntry) a), order.priorityOf((OutputEntry) b));
    }
}
