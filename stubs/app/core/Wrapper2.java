// Stand-in for a renamed class of the bundled Firebase components (Component): a component and its factory.
package app.core;

import java.util.Set;

/** The interfaces a component provides, and the factory that creates it. */
public final class Wrapper2 {
    public final String name;
    public final Set<Class<?>> providedInterfaces;
    public final MessageListener factory;

    public Wrapper2(String name, Set<Class<?>> providedInterfaces, MessageListener factory) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.factory = factory;
    }
}
