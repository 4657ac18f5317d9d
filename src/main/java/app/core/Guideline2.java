/*
 * A guideline widget that contributes a single anchor, horizontal or vertical by orientation,
 * placed from the parent's begin edge, its end edge or a percentage. The constructor and
 * setOrientation point the R list and every Q slot at that one anchor, so i() lookups and anchor
 * lists only ever see it. b() turns guideBegin, guideEnd or guidePercent into solver constraints
 * against the parent's anchors, and Q() later reads the solved anchor value back into Y or Z.
 * setMargin marks the guideline dirty, which lets the next b() fix the anchor at anchor.d() when
 * the anchor's c flag is set.
 */
package app.core;

public final class Guideline2 extends ConstraintWidget {
    /**
     * -1 means unset; b() consults it only when guideBegin and guideEnd are both -1.
     */
    public float guidePercent;
    public int guideBegin;
    public int guideEnd;
    public ConstraintAnchor anchor;
    public boolean dirty;
    public int orientation = 0;

    public Guideline2() {
        this.guidePercent = -1.0f;
        this.guideBegin = -1;
        this.guideEnd = -1;
        this.anchor = this.J;
        this.dirty = false;
        this.R.clear();
        this.R.add(this.anchor);
        int i = 0;
        int length = this.Q.length;
        int i2 = i;
        while (i2 < length) {
            this.Q[i2] = this.anchor;
            i2 = i + 1;
            i = i2;
        }
    }

    @Override
    public boolean A() {
        return this.dirty;
    }

    @Override
    public boolean B() {
        return this.dirty;
    }

    /**
     * Does nothing without a parent. Orientation 1 stores the solved value in Y, zeroes Z, calls L
     * with the parent's k() and O(0); orientation 0 does the reverse, putting the value in Z and
     * calling O with q() and L(0).
     */
    @Override
    public void Q(Solver4 container, boolean z) {
        if (this.T == null) {
            return;
        }
        int n = container.getValue(this.anchor);
        if (this.orientation == 1) {
            this.Y = n;
            this.Z = 0;
            this.L(this.T.k());
            this.O(0);
            return;
        }
        this.Y = 0;
        this.Z = n;
        this.O(this.T.q());
        this.L(0);
    }

    public void setMargin(int anchorMargin) {
        this.anchor.l(anchorMargin);
        this.dirty = true;
    }

    /**
     * Returns early on an unchanged value, so R and Q are rebuilt only on a real switch; any value
     * other than 1 selects J.
     */
    public void setOrientation(int value) {
        if (this.orientation == value) {
            return;
        }
        this.orientation = value;
        this.R.clear();
        if (this.orientation == 1) {
            this.anchor = this.I;
        } else {
            this.anchor = this.J;
        }
        this.R.add(this.anchor);
        ConstraintAnchor[] constraintAnchorArr = this.Q;
        int length = constraintAnchorArr.length;
        int i = 0;
        while (i < length)   {
            constraintAnchorArr[i] = this.anchor;
            i++;
        }
    }

    /**
     * Priority is guideBegin, then guideEnd, then guidePercent; with all three at -1 no constraint
     * is added. wrap is true when the parent's p0 entry for this guideline's axis equals 2.
     */
    @Override // ConstraintWidget
    public void b(Solver4 solver, boolean flag) {
        boolean parentWraps;
        boolean wrap;
        WidgetContainer parent = (WidgetContainer)this.T;
        if(parent == null) {
            return;
        }

        ConstraintAnchor begin = parent.i(2);
        ConstraintAnchor end = parent.i(4);
        boolean horizontalWrap = this.T != null && this.T.p0[0] == 2;
        if(this.orientation == 0) {
            begin = parent.i(3);
            end = parent.i(5);
            if(this.T != null && this.T.p0[1] == 2) {
                wrap = true;
            }
            else {
                parentWraps = false;
                wrap = parentWraps;
            }
        }
        else {
            parentWraps = horizontalWrap;
            wrap = parentWraps;
        }
        // Takes the fixed branch only when dirty and the anchor's c flag are both set; every other
        // path leaves dirty unchanged.
        if(!this.dirty || !this.anchor.c) {
            if(this.guideBegin != -1) {
                SolverVariable guideVar = solver.createVariable(this.anchor);
                // Strength 8 ties the guide to begin with guideBegin as the offset, e.g. 40 gives
                // an offset of 40. Under wrap, end is kept at or beyond the guide with the weaker
                // strength 5.
                solver.addEquality(guideVar, solver.createVariable(begin), this.guideBegin, 8);
                if(wrap) {
                    solver.addGreaterThan(solver.createVariable(end), guideVar, 0, 5);
                    return;
                }
            }
            else {
                if(this.guideEnd != -1) {
                    SolverVariable guideVar = solver.createVariable(this.anchor);
                    SolverVariable endVar = solver.createVariable(end);
                    // The margin is negated because it counts back from end: guideEnd 50 gives an
                    // offset of -50.
                    solver.addEquality(guideVar, endVar, -this.guideEnd, 8);
                    if(wrap) {
                        solver.addGreaterThan(guideVar, solver.createVariable(begin), 0, 5);
                        solver.addGreaterThan(endVar, guideVar, 0, 5);
                    }
                }
                else {
                    if(this.guidePercent == -1f) {
                        return;
                    }
                    SolverVariable guideVar = solver.createVariable(this.anchor);
                    SolverVariable endVar = solver.createVariable(end);
                    float percent = this.guidePercent;
                    ArrayRow row = solver.createRow();
                    // The row weighs the guide by -1 and end by the percentage; no begin variable
                    // enters it.
                    row.d.g(guideVar, -1f);
                    row.d.g(endVar, percent);
                    solver.addConstraint(row);
                    return;
                }
            }
        }
        else {
            SolverVariable guideVar = solver.createVariable(this.anchor);
            // Fixes the guide at anchor.d(); which of guideBegin or guideEnd is set only decides
            // the wrap inequalities added after it.
            solver.addFixed(guideVar, this.anchor.d());
            if(this.guideBegin != -1) {
                if(wrap) {
                    solver.addGreaterThan(solver.createVariable(end), guideVar, 0, 5);
                }
            }
            else if(this.guideEnd != -1 && wrap) {
                SolverVariable endVar = solver.createVariable(end);
                solver.addGreaterThan(guideVar, solver.createVariable(begin), 0, 5);
                solver.addGreaterThan(endVar, guideVar, 0, 5);
            }

            // Clearing dirty here means the fixed position is used in one b() call after
            // setMargin; later calls go back to the begin, end or percent rules.
            this.dirty = false;
        }
    }

    @Override
    public boolean c() {
        return true;
    }

    /**
     * Ordinals 1 and 3 yield the anchor only in orientation 1, ordinals 2 and 4 only in
     * orientation 0; every other case returns null.
     */
    @Override
    public ConstraintAnchor i(int type) {
        switch(StringUtil.ordinal(type)) {
            case 1: 
            case 3: {
                if(this.orientation == 1) {
                    return this.anchor;
                }

                break;
            }
            case 2: 
            case 4: {
                if(this.orientation == 0) {
                    return this.anchor;
                }

                break;
            }
        }

        return null;
    }
}
