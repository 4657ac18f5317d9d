// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.Continuation.
package app.core;

/** A suspended computation that can be resumed with a result (a value, or a Throwable for a failure). */
public interface Continuation {
    /** Resumes the computation with the given outcome; returns what the resumed step produced. */
    Object resumeWith(Object result);
}
