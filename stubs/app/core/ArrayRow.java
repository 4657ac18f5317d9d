// Stand-in for a renamed class of constraintlayout-core: ArrayRow (one row, a weighted sum of variables, of the linear system).
package app.core;

import java.util.LinkedHashMap;

/**
 * A row "constant + sum(weight * variable) = 0".
 */
public class ArrayRow {
    /** The weighted variables of the row. */
    public final Variables d = new Variables();
    public float constantValue;

    /** The variables of a row with their weights. */
    public static final class Variables {
        public final LinkedHashMap<SolverVariable, Float> weights = new LinkedHashMap<>();

        /** Sets the weight of a variable. */
        public void g(SolverVariable variable, float weight) {
            if (weight == 0f) {
                weights.remove(variable);
            } else {
                weights.put(variable, weight);
            }
        }
    }

    /**
     * Solves the row when exactly one variable is still unknown; returns whether it did.
     */
    public boolean solve() {
        SolverVariable unknown = null;
        float sum = constantValue;
        for (java.util.Map.Entry<SolverVariable, Float> e : d.weights.entrySet()) {
            if (e.getKey().known) {
                sum += e.getValue() * e.getKey().computedValue;
            } else if (unknown == null) {
                unknown = e.getKey();
            } else {
                return false;
            }
        }
        if (unknown == null) {
            return false;
        }
        unknown.setValue(-sum / d.weights.get(unknown));
        return true;
    }
}
