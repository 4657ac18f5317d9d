/*
 * Empty marker interface; implementers gain only the type.
 */
package app.core;

public interface Marker {
}
