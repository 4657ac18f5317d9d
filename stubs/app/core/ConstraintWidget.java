// Stand-in for a renamed class of constraintlayout-core: ConstraintWidget (the layout model of one view).
package app.core;

import java.util.ArrayList;

/**
 * One widget of a constraint layout: its anchors, sizes, behaviours and the two axis runs.
 * Some members keep the short names the copies beside it use (I, J, Q, R, T, Y, Z, ...).
 */
public class ConstraintWidget {
    /** Left and top anchors under their short names. */
    public final ConstraintAnchor I = new ConstraintAnchor(this, ConstraintAnchor.LEFT);
    public final ConstraintAnchor J = new ConstraintAnchor(this, ConstraintAnchor.TOP);
    public final ConstraintAnchor left = I;
    public final ConstraintAnchor top = J;
    public final ConstraintAnchor right = new ConstraintAnchor(this, ConstraintAnchor.RIGHT);
    public final ConstraintAnchor bottom = new ConstraintAnchor(this, ConstraintAnchor.BOTTOM);
    public final ConstraintAnchor baseline = new ConstraintAnchor(this, ConstraintAnchor.BASELINE);
    public final ConstraintAnchor center = new ConstraintAnchor(this, ConstraintAnchor.CENTER);
    public final ConstraintAnchor centerX = new ConstraintAnchor(this, ConstraintAnchor.CENTER_X);
    public final ConstraintAnchor centerY = new ConstraintAnchor(this, ConstraintAnchor.CENTER_Y);
    /** left, right, top, bottom, baseline, center. */
    public final ConstraintAnchor[] Q = {left, right, top, bottom, baseline, center};
    public final ConstraintAnchor[] anchors = Q;
    /** The anchors that take part in layout. */
    public final ArrayList<ConstraintAnchor> R = new ArrayList<>();
    /** Dimension behaviour per axis: 1 fixed, 2 wrap content, 3 match constraint, 4 match parent. */
    public final int[] p0 = {1, 1};
    public final int[] behaviorValues = p0;
    /** The parent widget. */
    public ConstraintWidget T;
    public ConstraintWidget parent;
    public WidgetRun horizontalRun;
    public WidgetRun verticalRun;
    /** Position (x, y). */
    public int Y;
    public int Z;
    public int horizontalPosition;
    public int drawX;
    public int drawY;
    public int widthValue;
    public int heightValue;
    public int baselineDistance;
    public int visibility;
    public int behavior;
    public int matchMode;
    public int ratioType = -1;
    public float dimensionRatio;
    public float weight = 1.0f;
    public float bias = 0.5f;
    public int minDimension;
    public int maxDimension;
    public boolean fixed;
    public boolean inHorizontalChain;
    public boolean inVerticalChain;
    public String debugName;

    public ConstraintWidget() {
        R.add(left);
        R.add(top);
        R.add(right);
        R.add(bottom);
        R.add(centerX);
        R.add(centerY);
        R.add(center);
        R.add(baseline);
        horizontalRun = new HorizontalRun(this);
        verticalRun = new WidgetRun(this) {
            @Override
            public void applyResolvedSize() {
                if (start.resolved) {
                    widget.Z = start.value;
                }
            }
        };
    }

    public void setParent(ConstraintWidget parent) {
        this.T = parent;
        this.parent = parent;
    }

    public int width() {
        return visibility == 8 ? 0 : widthValue;
    }

    /** Height. */
    public int k() {
        return visibility == 8 ? 0 : heightValue;
    }

    /** Width. */
    public int q() {
        return width();
    }

    /** Sets the height. */
    public void L(int height) {
        heightValue = height;
    }

    /** Sets the width. */
    public void O(int width) {
        widthValue = width;
    }

    public int getBaseline() {
        return baselineDistance;
    }

    public boolean isInChain() {
        return inHorizontalChain;
    }

    public boolean isInVerticalChain() {
        return inVerticalChain;
    }

    /** The anchor of the given type code (see ConstraintAnchor). */
    public ConstraintAnchor i(int type) {
        switch (type) {
            case ConstraintAnchor.LEFT:
                return left;
            case ConstraintAnchor.TOP:
                return top;
            case ConstraintAnchor.RIGHT:
                return right;
            case ConstraintAnchor.BOTTOM:
                return bottom;
            case ConstraintAnchor.BASELINE:
                return baseline;
            case ConstraintAnchor.CENTER:
                return center;
            case ConstraintAnchor.CENTER_X:
                return centerX;
            case ConstraintAnchor.CENTER_Y:
                return centerY;
            default:
                return null;
        }
    }

    public ConstraintAnchor getAnchor(int type) {
        return i(type);
    }

    /** Whether the horizontal position is resolved. */
    public boolean A() {
        return horizontalRun.start.resolved && horizontalRun.end.resolved;
    }

    /** Whether the vertical position is resolved. */
    public boolean B() {
        return verticalRun.start.resolved && verticalRun.end.resolved;
    }

    /** Whether a barrier may reference this widget. */
    public boolean c() {
        return visibility != 8;
    }

    /** Adds this widget's equations to the solver. */
    public void b(Solver4 solver, boolean optimize) {
        SolverVariable leftVar = solver.createVariable(left);
        SolverVariable topVar = solver.createVariable(top);
        solver.addEquality(solver.createVariable(right), leftVar, width(), 8);
        solver.addEquality(solver.createVariable(bottom), topVar, k(), 8);
    }

    /** Reads the solved position and size back from the solver. */
    public void Q(Solver4 solver, boolean optimize) {
        int l = solver.getValue(left);
        int t = solver.getValue(top);
        int r = solver.getValue(right);
        int b = solver.getValue(bottom);
        Y = l;
        Z = t;
        O(r - l);
        L(b - t);
    }
}
