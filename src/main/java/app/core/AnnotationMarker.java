/*
 * Declares an empty annotation type that has no elements and carries no values.
 */
package app.core;

public @interface AnnotationMarker {
}
