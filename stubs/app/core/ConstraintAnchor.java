// Stand-in for a renamed class of constraintlayout-core: ConstraintAnchor (one side of a widget that can be connected to another).
package app.core;

/**
 * One side of a widget. The type codes are the anchor kind's ordinal plus one.
 */
public class ConstraintAnchor {
    public static final int NONE = 1;
    public static final int LEFT = 2;
    public static final int TOP = 3;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 5;
    public static final int BASELINE = 6;
    public static final int CENTER = 7;
    public static final int CENTER_X = 8;
    public static final int CENTER_Y = 9;

    public final ConstraintWidget owner;
    public final int type;
    public ConstraintAnchor target;
    public int margin;
    /** True once the final position is known. */
    public boolean c;
    public int finalValue;

    public ConstraintAnchor(ConstraintWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /** The margin, or 0 while the owner is gone (visibility 8). */
    public int getMargin() {
        if (owner != null && owner.visibility == 8) {
            return 0;
        }
        return margin;
    }

    /** Sets the margin. */
    public void l(int margin) {
        this.margin = margin;
    }

    /** The final position. */
    public int d() {
        return finalValue;
    }

    public boolean connect(ConstraintAnchor to, int margin) {
        this.target = to;
        this.margin = margin;
        return true;
    }

    public void reset() {
        target = null;
        margin = 0;
        c = false;
    }
}
