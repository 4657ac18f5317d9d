/*
 * A node that asks the host's NavHandler, when there is one, to refresh after it changes or is
 * deactivated. It computes its effective NavConfig by merging its own config with the merged
 * config of the nearest enclosing NestedDestination, so settings flow down the whole chain.
 */
package app.core;

import java.util.Map;
import java.util.Set;

public final class NestedDestination extends NodeBase {

    @Override
    public final void onChanged() {
        NavHandler navController = this.host.handler;
        if (navController != null) {
            navController.refresh();
        }
    }

    public final NavConfig mergeConfig() {
        Delegate delegate = this.owner;
        // A null owner fails here, so the loop's null check only ends the walk once getParent runs
        // out.
        Preconditions5.checkNotNull(delegate, "<this>");
        // Nearest enclosing nested destination, starting from the owner itself.
        NestedDestination nestedDestination;
        while (true) {
            if (delegate == null) {
                nestedDestination = null;
                break;
            }
            if (delegate instanceof NestedDestination) {
                nestedDestination = (NestedDestination) delegate;
                break;
            }
            delegate = delegate.getParent();
        }
        // With no enclosing nested destination, the stored config object itself is returned, not a
        // copy.
        if (nestedDestination == null) {
            return ((NodeInfo) this.info).config;
        }
        NavConfig navConfig = ((NodeInfo) this.info).config;
        navConfig.getClass();
        // A new NavConfig takes over the own values so the merge leaves the stored config
        // unchanged.
        NavConfig navConfig3 = new NavConfig();
        navConfig3.enabled = navConfig.enabled;
        Map values = navConfig3.values;
        values.putAll(navConfig.values);
        NavConfig navConfig5 = nestedDestination.mergeConfig();
        Preconditions5.checkNotNull(navConfig5, "peer");
        // enabled ends up true if this node or any enclosing one is enabled.
        if (navConfig5.enabled) {
            navConfig3.enabled = true;
        }
        // Own values win, because ancestor entries fill only missing keys; for example, own {a=1}
        // and ancestor {a=2, b=3} give {a=1, b=3}.
        for (Map.Entry entry : (Set<Map.Entry>) navConfig5.values.entrySet()) {
            ConfigKey constraintsKey = (ConfigKey) entry.getKey();
            Object constraintsValue = entry.getValue();
            if (!values.containsKey(constraintsKey)) {
                values.put(constraintsKey, constraintsValue);
            }
        }
        return navConfig3;
    }

    @Override
    public final void deactivate() {
        // active is cleared before the refresh request.
        this.active = false;
        NavHandler navController = this.host.handler;
        if (navController != null) {
            navController.refresh();
        }
    }

    @Override
    public final String toString() {
        return super.toString() + " id: " + ((NodeInfo) this.info).id + " config: " + ((NodeInfo) this.info).config;
    }

    public NestedDestination(Delegate composer, ComposableFunction content) {
        super(composer, content);
    }
}
