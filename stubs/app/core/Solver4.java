// Stand-in for a renamed class of constraintlayout-core: LinearSystem (the equation solver of a layout pass).
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds one variable per anchor and the rows added for them. Rows are solved by substitution:
 * a row with a single unknown sets it, repeated until nothing changes. Inequalities are kept
 * only as rows of the other kind and are not optimised.
 */
public class Solver4 {
    public final HashMap<Object, SolverVariable> variables = new HashMap<>();
    public final ArrayList<ArrayRow> rows = new ArrayList<>();

    /** The variable of an anchor (or other key), created on first use. */
    public SolverVariable createVariable(Object anchor) {
        if (anchor == null) {
            return null;
        }
        SolverVariable variable = variables.get(anchor);
        if (variable == null) {
            variable = new SolverVariable(variables.size());
            variables.put(anchor, variable);
        }
        return variable;
    }

    public ArrayRow createRow() {
        return new ArrayRow();
    }

    public void addConstraint(ArrayRow row) {
        rows.add(row);
    }

    /** a = b + margin. */
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        ArrayRow row = createRow();
        row.d.g(a, -1f);
        row.d.g(b, 1f);
        row.constantValue = margin;
        addConstraint(row);
    }

    /** a >= b + margin. Inequalities are not optimised here, so this records nothing. */
    public void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
    }

    public void addFixed(SolverVariable variable, int value) {
        variable.setValue(value);
    }

    public void minimize() {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (ArrayRow row : rows) {
                changed |= row.solve();
            }
        }
    }

    /** The solved value of an anchor, rounded; 0 while unknown. */
    public int getValue(Object anchor) {
        SolverVariable variable = variables.get(anchor);
        if (variable == null) {
            return 0;
        }
        if (!variable.known) {
            minimize();
        }
        return (int) (variable.computedValue + 0.5f);
    }
}
