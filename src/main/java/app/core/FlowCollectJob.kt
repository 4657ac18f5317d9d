package app.core

class FlowCollectJob(
    val delayFlow: FlowDelay,
    val collector: DeferredJob,
) : suspend (JobScope) -> Unit {

    /**
     * Subscribes only after the delay of delayMillis has passed; collector must be a
     * DeferredJobImpl.
     */
    override suspend fun invoke(scope: JobScope) {
        DelayUtils.delay(delayFlow.delayMillis)
        val scheduler = SchedulerHolder.instance()
        val schedulerId = SchedulerIds.main
        val delayMillis = delayFlow.delayMillis
        val callback = ResultCallback(7)
        (collector as DeferredJobImpl).subscribe(callback)
    }
}
