// Stand-in for a renamed class of Compose UI: the wrappers made for draw (kind 0), remeasurement (1) and semantics (2) modifiers.
package app.core;

/** The wrapper made for a draw, remeasurement or semantics modifier; kind tells which. */
public final class Evaluator extends Node {
    public final int kind;

    public Evaluator(Delegate wrapped, Object modifier, int kind) {
        super(wrapped, modifier instanceof ComposableFunction ? (ComposableFunction) modifier : null);
        this.kind = kind;
    }
}
