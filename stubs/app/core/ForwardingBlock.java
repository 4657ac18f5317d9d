// Stand-in for a renamed class of kotlinx.coroutines: the suspend block ChannelFlowOperator runs to collect its source into a collector.
package app.core;

/** Collects the operator's source into the collector it is invoked with. */
public final class ForwardingBlock implements Combiner {
    public final ChannelFlowOperator operator;
    public final Object completion;

    public ForwardingBlock(ChannelFlowOperator operator, Object completion) {
        this.operator = operator;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return operator.source.collect((ValueCollector) collector, (SuspendContinuation) continuation);
    }
}
