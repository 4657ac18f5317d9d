/*
 * Declares no methods; implementing it only marks a type.
 */
package app.core;

public interface Marker6 {
}
