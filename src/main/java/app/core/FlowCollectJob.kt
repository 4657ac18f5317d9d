package app.core

class FlowCollectJob(
    val delayFlow: FL,
    val collector: DeferredJob,
) : suspend (ScopeOwner) -> Unit {

    /**
     * Subscribes only after the delay of delayMillis has passed; collector must be a
     * DeferredJob.
     */
    override suspend fun invoke(scope: ScopeOwner) {
        kotlinx.coroutines.delay(delayFlow.delayMillis)
        val scheduler = Logger3.get()
        val schedulerId = vc0.b
        val delayMillis = delayFlow.delayMillis
        val callback = ConstraintsState.ConstraintsNotMet(7)
        (collector as DeferredJob).trySend(callback)
    }
}
