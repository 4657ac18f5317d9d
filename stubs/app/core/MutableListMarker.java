// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.markers.KMutableList.
package app.core;

/** Marks a list as mutable for Kotlin. */
public interface MutableListMarker {
}
