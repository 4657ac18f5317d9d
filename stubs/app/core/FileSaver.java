// Stand-in for a renamed class (Kotlin coroutine owner of a suspending file save): the object whose save function ResumeContinuation resumes.
package app.core;

/**
 * Owner of a suspending save. save returns the result, or the coroutine suspended marker when it
 * suspends; continuation resumes it.
 */
public abstract class FileSaver {
    public abstract Object save(Object input, BaseContinuation continuation);
}
