// Stand-in for a renamed class of the bundled ConstraintLayout solver (PriorityGoalRow): the row a goal variable view belongs to.
package app.core;

/** The goal row whose variables are printed by the goal-variable view. */
public final class SolverState {
    public GoalVariable[] variables = new GoalVariable[0];
    public int count;
}
