// Stand-in for a renamed class of constraintlayout-core: SolverVariable (one unknown of the linear system).
package app.core;

public class SolverVariable {
    public final int id;
    public float computedValue;
    public boolean known;

    public SolverVariable(int id) {
        this.id = id;
    }

    public void setValue(float value) {
        computedValue = value;
        known = true;
    }
}
