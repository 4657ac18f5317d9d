// Stand-in for a renamed interface of Firebase components (firebase-components): ComponentFactory, which makes a component's instance from the container.
package app.core;

/** Makes an instance from what the container gives. */
public interface InstanceFactory {
    Object create(FolderLookupCallback container);
}
