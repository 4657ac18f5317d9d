// Stand-in for a renamed class of kotlinx.coroutines: channels.ProducerScope (the channel a flow producer sends into).
package app.core;

/** Accepts the values a producer sends. */
public interface ProducerChannel {
    Object send(Object value, Object continuation);
}
