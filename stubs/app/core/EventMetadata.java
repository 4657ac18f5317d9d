// Stand-in for a renamed class of the Google data transport runtime (transport-runtime): EventInternal.
package app.core;

/**
 * A logged event waiting to be sent. toBuilder gives a builder (the shrinker merged it into
 * AppSettings) that copies this event so metadata can be added before build.
 */
public abstract class EventMetadata {

    public abstract AppSettings toBuilder();
}
