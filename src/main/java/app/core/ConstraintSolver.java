package app.core;

public class ConstraintSolver {
}
