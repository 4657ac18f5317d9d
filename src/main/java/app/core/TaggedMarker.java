/*
 * Empty interface with no methods; it only marks the types that implement it.
 */
package app.core;

public interface TaggedMarker {
}
