/*
 * Empty abstract base class whose only member is a no-argument constructor.
 */
package app.core;

public abstract class AbstractMarker2 {
    public AbstractMarker2() {
    }
}
