// Stand-in for a renamed interface of protobuf-javalite (ExtensionRegistryLite as seen by parsers) that an R8-merged dispatcher also feeds events to.
package app.core;

/** Receives the events handed to it. */
public interface Sink {
    void accept(Object event);
}
