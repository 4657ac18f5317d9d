// Stand-in for a renamed class of constraintlayout-core: DependencyNode (one position or size in the dependency graph of a layout pass).
package app.core;

import java.util.ArrayList;

/**
 * A value that resolves once; on resolving it tells the nodes and runs that depend on it.
 */
public class DependencyNode implements Measure {
    public final WidgetRun run;
    /** The run that updates this node when one of its targets resolves. */
    public WidgetRun owner;
    public int type;
    public int value;
    public int margin;
    public boolean resolved;
    public boolean valid;
    public boolean delegateToWidgetRun;
    /** When set, the offset is marginFactor times this size node's value instead of margin. */
    public DependencyNode marginDependency;
    public int marginFactor = 1;
    /** Nodes this node is positioned from. */
    public final ArrayList<DependencyNode> targets = new ArrayList<>();
    /** Nodes told when this one resolves. */
    public final ArrayList<DependencyNode> dependencies = new ArrayList<>();
    /** More nodes told when this one resolves (barrier edges). */
    public final ArrayList<DependencyNode> dependents = new ArrayList<>();
    /** Runs told when this one resolves. */
    public final ArrayList<Measure> runDependencies = new ArrayList<>();

    public DependencyNode(WidgetRun run) {
        this.run = run;
        this.owner = run;
    }

    /** Adds a run or node to be told when this node resolves. */
    public void addDependency(Measure dependency) {
        if (dependency instanceof DependencyNode) {
            dependencies.add((DependencyNode) dependency);
        } else {
            runDependencies.add(dependency);
        }
        if (resolved) {
            dependency.update(dependency);
        }
    }

    /** Sets the value and tells every dependent; a second call updates the value again. */
    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (DependencyNode node : new ArrayList<>(dependencies)) {
            node.update(node);
        }
        for (DependencyNode node : new ArrayList<>(dependents)) {
            node.update(node);
        }
        for (Measure dependency : new ArrayList<>(runDependencies)) {
            dependency.update(dependency);
        }
    }

    public void setState(int value) {
        resolve(value);
    }

    /** Called when a target resolves: follows the first target by the margin once all targets are resolved. */
    @Override
    public void update(Measure node) {
        for (DependencyNode target : targets) {
            if (!target.resolved) {
                return;
            }
        }
        valid = true;
        if (owner != null && owner != run) {
            owner.update(this);
        }
        if (delegateToWidgetRun) {
            run.update(this);
            return;
        }
        if (!resolved && !targets.isEmpty()) {
            int offset = marginDependency != null ? marginFactor * marginDependency.value : margin;
            resolve(targets.get(0).value + offset);
        }
        if (run != null) {
            run.update(this);
        }
    }

    public void reset() {
        targets.clear();
        dependencies.clear();
        dependents.clear();
        runDependencies.clear();
        resolved = false;
        value = 0;
        valid = false;
        delegateToWidgetRun = false;
    }

    public void invalidate() {
        resolved = false;
        valid = false;
    }

    @Override
    public String toString() {
        return (run != null && run.widget != null ? run.widget.debugName : "") + ":" + type + "(" + (resolved ? Integer.valueOf(value) : "unresolved") + ")";
    }
}
