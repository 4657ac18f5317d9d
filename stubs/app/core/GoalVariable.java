// Stand-in for a renamed class of AndroidX constraintlayout-core: a solver variable of the priority goal row.
package app.core;

/**
 * A variable with its nine strength values (one per strength level).
 */
public class GoalVariable {
    public final float[] values = new float[9];
    public final String name;

    public GoalVariable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return String.valueOf(this.name);
    }
}
