// Stand-in for a renamed class of constraintlayout-core: WidgetRun (the layout work of one widget along one axis).
package app.core;

/**
 * The start, end and size nodes of one widget on one axis. Subclasses wire and resolve them.
 */
public abstract class WidgetRun implements Measure {
    public final ConstraintWidget widget;
    public final DependencyNode start;
    public final DependencyNode end;
    public final TaskState taskState;
    public int dimensionType;
    public int dimensionMode;
    public int matchConstraintKind;
    public Object runGroup;
    public Object chainEntry;
    public boolean dirty;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
        this.start = new DependencyNode(this);
        this.end = new DependencyNode(this);
        this.taskState = new TaskState(this);
    }

    /** Dependencies call this; it runs both update steps of the subclass. */
    @Override
    public void update(Measure node) {
        applyConstraints(node);
        computeStart(node);
    }

    public void applyConstraints(Measure node) {
    }

    public void computeStart(Measure node) {
    }

    public void applyConstraints() {
    }

    public void applyResult() {
    }

    public void applyResolvedSize() {
    }

    public boolean isResolved() {
        return taskState.resolved;
    }

    public void reset() {
    }

    public void resolveDimension() {
    }

    public boolean supportsWrapContent() {
        return false;
    }

    /** Links node to target: node follows target by margin. */
    public static void connect(DependencyNode node, DependencyNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    /** Links node to target with the offset given by direction times the size node. */
    public final void alignTo(DependencyNode node, DependencyNode target, int direction, TaskState size) {
        node.targets.add(target);
        node.targets.add(size);
        node.marginFactor = direction;
        node.marginDependency = size;
        target.dependencies.add(node);
        size.dependencies.add(node);
    }

    /** The node that an anchor's target stands for, or null when the anchor is free. */
    public static DependencyNode getTargetNode(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget owner = target.owner;
        switch (target.type) {
            case ConstraintAnchor.LEFT:
                return owner.horizontalRun.start;
            case ConstraintAnchor.TOP:
                return owner.verticalRun.start;
            case ConstraintAnchor.RIGHT:
                return owner.horizontalRun.end;
            case ConstraintAnchor.BOTTOM:
                return owner.verticalRun.end;
            default:
                return null;
        }
    }

    /** Keeps a size between the widget's min and max on the given axis (0 horizontal, 1 vertical). */
    public final int clampDimension(int size, int orientation) {
        int min = widget.minDimension;
        int max = widget.maxDimension;
        int result = Math.max(min, size);
        if (max > 0) {
            result = Math.min(max, result);
        }
        return result;
    }

    /** Centres this run between two anchors once both targets are resolved. */
    public final void alignCenter(ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
        DependencyNode startTarget = getTargetNode(startAnchor);
        DependencyNode endTarget = getTargetNode(endAnchor);
        if (startTarget == null || endTarget == null || !startTarget.resolved || !endTarget.resolved) {
            return;
        }
        int startPos = startTarget.value + startAnchor.getMargin();
        int endPos = endTarget.value - endAnchor.getMargin();
        int distance = endPos - startPos;
        if (!taskState.resolved) {
            taskState.resolve(clampDimension(distance, orientation));
        }
        if (!taskState.resolved || taskState.value == distance) {
            start.resolve(startPos);
            end.resolve(endPos);
            return;
        }
        float bias = widget.bias;
        if (startTarget == endTarget) {
            startPos = startTarget.value;
            endPos = endTarget.value;
            bias = 0.5f;
        }
        start.resolve((int) (startPos + 0.5f + (endPos - startPos - taskState.value) * bias));
        end.resolve(start.value + taskState.value);
    }
}
