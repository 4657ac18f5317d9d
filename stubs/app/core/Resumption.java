// Stand-in for a renamed interface of kotlin-stdlib: Continuation, as the suspending DataStore calls take it.
package app.core;

/**
 * Where a suspended call continues; the callers here only pass it on.
 */
public interface Resumption {
}
