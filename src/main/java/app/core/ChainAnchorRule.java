/*
 * Resolves a barrier's single position in a graph of dependency nodes. applyConstraints wires the
 * barrier's start node to the start or end nodes of its referenced widgets' horizontal or vertical
 * runs, chosen by barrierType, and links that start node onward to the barrier widget's own run.
 * computeStart then turns the dependency values into a minimum or maximum plus the margin.
 * applyResult copies the resolved value to drawX or drawY. reset clears chainEntry and invalidates
 * the start node so the graph can be solved again.
 */
package app.core;

import java.util.ArrayList;

public final class ChainAnchorRule extends WidgetRun {

    @Override
    public final void computeStart(Measure measure) {
        // Finds the smallest and largest dependency value in one pass. n2 stays -1 until the first
        // value is seen, while n3 starts at 0, so the maximum is never below 0.
        Barrier barrier = (Barrier) this.widget;
        int n = barrier.barrierType;
        int n2 = -1;
        DependencyNode dependencyNode = this.start;
        int n3 = 0;
        for (DependencyNode node : dependencyNode.dependencies) {
            int n4 = node.value;
            if (n2 == -1 || n4 < n2) {
                n2 = n4;
            }
            if (n3 >= n4) continue;
            n3 = n4;
        }
        // Types 0 and 2 use the minimum and any other type uses the maximum, each plus the margin.
        // With values 10, 30, 20 and margin 4, type 0 resolves to 14 and type 1 to 34. With no
        // dependencies, type 0 gives margin - 1 and type 1 gives margin.
        if (n != 0) {
            if (n != 2) {
                dependencyNode.resolve(n3 + barrier.margin);
            } else {
                dependencyNode.resolve(n2 + barrier.margin);
            }
        } else {
            dependencyNode.resolve(n2 + barrier.margin);
        }
    }

    @Override
    public final void applyConstraints() {
        int n;
        ConstraintWidget constraintWidget = this.widget;
        if (!(constraintWidget instanceof Barrier)) {
            return;
        }
        // The start node is marked resolved before any wiring. A barrierType outside 0 to 3
        // changes nothing else.
        DependencyNode dependencyNode = this.start;
        dependencyNode.resolved = true;
        Barrier barrier = (Barrier) constraintWidget;
        int n2 = barrier.barrierType;
        boolean n3 = barrier.allowsGoneWidgets;
        // Types 0 and 1 depend on the horizontal run's start and end nodes, and types 2 and 3 on
        // the vertical run's start and end nodes; they set node type 4 to 7 in the same order. A
        // referenced widget with visibility 8 is linked only when allowsGoneWidgets is set.
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 != 2) {
                    if (n2 == 3) {
                        dependencyNode.type = 7;
                        n = 0;
                        while (n < barrier.referencedCount) {
                            ConstraintWidget constraintWidget2 = barrier.referencedWidgets[n];
                            if (n3 || constraintWidget2.visibility != 8) {
                                DependencyNode dependencyNode3 = constraintWidget2.verticalRun.end;
                                dependencyNode3.dependents.add(dependencyNode);
                                dependencyNode.dependencies.add(dependencyNode3);
                            }
                            ++n;
                        }
                        // As in every branch, the barrier's own run start and end become
                        // dependents of this start node.
                        this.addTarget(this.widget.verticalRun.start);
                        this.addTarget(this.widget.verticalRun.end);
                    }
                } else {
                    dependencyNode.type = 6;
                    n = 0;
                    while (n < barrier.referencedCount) {
                        ConstraintWidget constraintWidget3 = barrier.referencedWidgets[n];
                        if (n3 || constraintWidget3.visibility != 8) {
                            DependencyNode dependencyNode4 = constraintWidget3.verticalRun.start;
                            dependencyNode4.dependents.add(dependencyNode);
                            dependencyNode.dependencies.add(dependencyNode4);
                        }
                        ++n;
                    }
                    this.addTarget(this.widget.verticalRun.start);
                    this.addTarget(this.widget.verticalRun.end);
                }
            } else {
                dependencyNode.type = 5;
                n = 0;
                while (n < barrier.referencedCount) {
                    ConstraintWidget constraintWidget4 = barrier.referencedWidgets[n];
                    if (n3 || constraintWidget4.visibility != 8) {
                        DependencyNode dependencyNode5 = constraintWidget4.horizontalRun.end;
                        dependencyNode5.dependents.add(dependencyNode);
                        dependencyNode.dependencies.add(dependencyNode5);
                    }
                    ++n;
                }
                this.addTarget(this.widget.horizontalRun.start);
                this.addTarget(this.widget.horizontalRun.end);
            }
        } else {
            dependencyNode.type = 4;
            n = 0;
            while (n < barrier.referencedCount) {
                ConstraintWidget constraintWidget5 = barrier.referencedWidgets[n];
                if (n3 || constraintWidget5.visibility != 8) {
                    DependencyNode dependencyNode6 = constraintWidget5.horizontalRun.start;
                    dependencyNode6.dependents.add(dependencyNode);
                    dependencyNode.dependencies.add(dependencyNode6);
                }
                ++n;
            }
            this.addTarget(this.widget.horizontalRun.start);
            this.addTarget(this.widget.horizontalRun.end);
        }
    }

    @Override
    public final void applyResult() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            int n = ((Barrier) constraintWidget).barrierType;
            DependencyNode dependencyNode = this.start;
            // Types 0 and 1 work on the horizontal axis, so their value goes to drawX; all other
            // types set drawY.
            if (n == 0 || n == 1) {
                constraintWidget.drawX = dependencyNode.value;
            } else {
                constraintWidget.drawY = dependencyNode.value;
            }
        }
    }

    @Override
    public final boolean isResolved() {
        // Always reports unresolved, whatever the start node holds.
        return false;
    }

    @Override
    public final void reset() {
        this.chainEntry = null;
        this.start.invalidate();
    }

    public ChainAnchorRule(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Links in both directions: the given node is added to start's dependents, and start is added
     * to the given node's dependencies.
     */
    public final void addTarget(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.start;
        dependencyNode2.dependents.add(dependencyNode);
        dependencyNode.dependencies.add(dependencyNode2);
    }
}
