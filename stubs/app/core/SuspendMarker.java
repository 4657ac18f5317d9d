// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.intrinsics.CoroutineSingletons.
package app.core;

/** Markers returned by suspend functions; COROUTINE_SUSPENDED means "the result comes later". */
public enum SuspendMarker {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
