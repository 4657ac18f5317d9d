// Stand-in for a renamed class of kotlinx.coroutines: flow.internal.ChannelFlow.
package app.core;

/**
 * A flow with a context, a buffer capacity and an overflow policy. Collecting runs collectTo with
 * a producer that hands every value straight to the collector.
 */
public abstract class ChannelFlowBase implements FlowSource {
    public final ServiceScope context;
    public final int capacity;
    public final int onBufferOverflow;

    public ChannelFlowBase(ServiceScope context, int capacity, int onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /** Sends every value of this flow into the channel. */
    public abstract Object collectTo(ProducerChannel channel, SuspendContinuation continuation);

    /** The same flow with another context and buffer. */
    public abstract ChannelFlowBase create(ServiceScope context, int capacity, int onBufferOverflow);

    @Override
    public Object collect(final ValueCollector collector, SuspendContinuation continuation) {
        ProducerChannel direct = new ProducerChannel() {
            @Override
            public Object send(Object value, Object sendContinuation) {
                return collector.emit(value, sendContinuation);
            }
        };
        Object result = collectTo(direct, continuation);
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : SurfaceResult.INSTANCE;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[context=" + context + ", capacity=" + capacity + ", onBufferOverflow=" + onBufferOverflow + "]";
    }
}
