// Stand-in for a renamed interface merged by the shrinker: a component factory that builds its object
// from the component container (Firebase/ML Kit component registration).
package app.core;

public interface PrimitiveRegistry {

    Object buildEvent(FolderLookupCallback container);
}
