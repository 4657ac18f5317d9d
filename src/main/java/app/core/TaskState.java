/*
 * Dependency node whose type is 2 under a HorizontalRun and 3 otherwise. It resolves once: the
 * first setState stores the value and updates each dependency, and later calls are ignored.
 */
package app.core;

public class TaskState extends DependencyNode {
    public int mode;

    public TaskState(WidgetRun widgetRun) {
        super(widgetRun);
        if (widgetRun instanceof HorizontalRun) {
            this.type = 2;
        } else {
            this.type = 3;
        }
    }

    @Override
    public final void setState(int newState) {
        if (!this.resolved) {
            this.resolved = true;
            this.value = newState;
            for (Measure dependent : this.dependencies) {
                dependent.update(dependent);
            }
        }
    }
}
