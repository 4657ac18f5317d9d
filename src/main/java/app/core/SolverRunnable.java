package app.core;

/**
 * Posted on the app-restriction checker's handler to run its check again. Kind 1 runs the check;
 * the checker's own lock keeps checks from overlapping.
 */
public final class SolverRunnable implements Runnable {
    public final ConstraintSolver solver;
    public final int kind;

    public SolverRunnable(ConstraintSolver solver, int kind) {
        this.solver = solver;
        this.kind = kind;
    }

    @Override
    public void run() {
        solver.check();
    }
}
