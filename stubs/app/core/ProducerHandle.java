// Stand-in for a renamed class of kotlinx.coroutines: ProducerScope (the sending side a producer block sees).
package app.core;

/** Sends elements into the producer's channel. */
public interface ProducerHandle extends ScopeOwner {
    Object send(Object element, ResumeCallback continuation);

    Object trySend(Object element);
}
