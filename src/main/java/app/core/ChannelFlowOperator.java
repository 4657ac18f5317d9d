/*
 * Flow stage that collects an upstream source, either straight into the caller's collector or
 * through the channel handling of ChannelFlowBase. collect takes a shortcut when capacity is -3
 * and the merged scope matches the caller's, collectTo feeds the source into a producer channel,
 * and create rebuilds the stage with a new scope and sizing around the same source. Every path
 * passes the suspension marker back unchanged and otherwise returns the unit value.
 */
package app.core;

public final class ChannelFlowOperator
extends ChannelFlowBase {
    public final FlowSource source;

    public ChannelFlowOperator(FlowSource source, ServiceScope serviceScope, int n, int n2) {
        super(serviceScope, n, n2);
        this.source = source;
    }

    @Override
    public final Object collect(ValueCollector collector, SuspendContinuation continuation) {
        Object unit = SurfaceResult.VALUE;
        int n = this.capacity;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Object object;
        // Only capacity -3 may skip the channel; any other value goes to the base collect.
        if (n == -3) {
            ServiceScope callerScope = continuation.getContext();
            ServiceScope ownScope = this.context;
            ServiceScope newScope;
            // The fold result picks between a plain plus of the two scopes and
            // ContextCombiner.combine called with false.
            if (!(Boolean)ownScope.fold(Boolean.FALSE, ContextLambdas.FOLD_OPERATION)) {
                newScope = callerScope.plus(ownScope);
            } else {
                newScope = ContextCombiner.combine(callerScope, ownScope, false);
            }
            // same context: collect the source directly
            if (Preconditions5.areEqual(newScope, callerScope)) {
                object = this.source.collect(collector, continuation);
                return object == suspended ? object : unit;
            }
            // same interceptor: run the block in the new context without dispatching
            InterceptorKey key = InterceptorKey.INSTANCE;
            if (Preconditions5.areEqual(newScope.get(key), callerScope.get(key))) {
                ServiceScope scope = continuation.getContext();
                // Collectors that are already a ChannelSender or NoOpCollector pass through as
                // they are; any other collector is wrapped with the caller's scope before the
                // block runs in the new scope.
                ValueCollector target = collector instanceof ChannelSender || collector instanceof NoOpCollector ? collector : new ContextBoundCollector(collector, scope);
                ForwardingBlock block = new ForwardingBlock(this, null);
                object = ScopedBlockRunner.withThreadContext(newScope, target, ThreadContextUtils.threadContextOf(newScope), block, continuation);
                return object == suspended ? object : unit;
            }
        }
        object = super.collect(collector, continuation);
        return object == suspended ? object : unit;
    }

    @Override
    public final Object collectTo(ProducerChannel channel, SuspendContinuation continuation) {
        ChannelSender sender = new ChannelSender(channel);
        // Only a suspension marker is passed back from here; any other result becomes the unit
        // value.
        Object object = this.source.collect(sender, continuation);
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Object unit = SurfaceResult.VALUE;
        if (object == suspended) {
            return object;
        }
        return unit;
    }

    @Override
    public final ChannelFlowBase create(ServiceScope serviceScope, int n, int n2) {
        return new ChannelFlowOperator(this.source, serviceScope, n, n2);
    }

    @Override
    public final String toString() {
        return this.source + " -> " + super.toString();
    }
}
