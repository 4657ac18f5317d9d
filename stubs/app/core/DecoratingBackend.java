// Stand-in for a renamed interface of the bundled Google datatransport runtime (TransportBackend.decorate).
package app.core;

/** A backend that adds its own metadata to an event before it is stored. */
public interface DecoratingBackend {

    EventMetadata decorate(EventMetadata metadata);
}
