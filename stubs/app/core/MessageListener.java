// Stand-in for a renamed interface of the bundled Firebase components (ComponentFactory): creates a component from its container.
package app.core;

public interface MessageListener {

    /** Creates the component, looking its dependencies up in container. */
    Object getDeviceType(FolderLookupCallback container);
}
