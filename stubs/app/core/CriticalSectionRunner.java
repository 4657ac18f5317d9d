// Stand-in for a renamed interface of the Google data transport runtime: SynchronizationGuard.
package app.core;

/**
 * Runs a critical section of the event store exclusively and returns its result.
 */
public interface CriticalSectionRunner {

    Object runCriticalSection(SurfaceCallback section);
}
