// Stand-in for a renamed class of constraintlayout-core: Barrier (a line placed at the outer edge of the widgets it references).
package app.core;

/**
 * Types: 0 left, 1 right, 2 top, 3 bottom.
 */
public class Barrier extends ConstraintWidget {
    public int barrierType;
    public boolean allowsGoneWidgets = true;
    public int margin;
    public ConstraintWidget[] referencedWidgets = new ConstraintWidget[4];
    public int referencedCount;

    public void add(ConstraintWidget widget) {
        if (referencedCount == referencedWidgets.length) {
            referencedWidgets = java.util.Arrays.copyOf(referencedWidgets, referencedCount * 2);
        }
        referencedWidgets[referencedCount++] = widget;
    }
}
