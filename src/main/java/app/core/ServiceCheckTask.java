/*
 * A signal source with two behaviours fixed by its constructor: the seven-argument one sets kind
 * 0, the five-argument one kind 1. Kind 0 reports id 40. It checks a service's availability,
 * starts a background availability task when the status allows, and chains a check step with a
 * timeout and a Throwable handler. Kind 1 reports id 50. It returns a fixed result when disabled
 * or locally overridden; otherwise it maps an empty result with a timeout and an Exception
 * handler. Both use the worker executor for the steps and the scheduler for the timeout.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ServiceCheckTask implements AdSignalSource {
   public final int kind;
   /**
    * A Context for kind 0 but a ContextProvider for kind 1; produce casts it to Context only in
    * the kind 0 branch.
    */
   public final Object context;
   public final boolean enabled;
   public final boolean forceLocal;
   public final ScheduledExecutorService scheduler;
   public final CX0 worker;

   public ServiceCheckTask(ContextProvider context, boolean enabled, boolean forceLocal, CX0 worker, ScheduledExecutorService scheduler) {
      this.kind = 1;
      this.context = context;
      this.enabled = enabled;
      this.forceLocal = forceLocal;
      this.worker = worker;
      this.scheduler = scheduler;
   }

   @Override
   public final int getId() {
      switch (this.kind) {
         case 0:
            return 40;
         default:
            return 50;
      }
   }

   @Override
   public final NE produce() {
      switch (this.kind) {
         case 0:
            SettableTask task = new SettableTask();
            ClientConfig config = ClientRegistry.instance.config;
            AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
            Context appContext = (Context)this.context;
            int status = checker.check(appContext, 12451000);
            // Only status 0 or 2 starts the background availability task; any other status leaves
            // the task without being started here.
            if (status == 0 || status == 2) {
               WorkerPools.background.execute(new AvailabilityTask(appContext, 19, task));
            }

            ListenableAdapter adapted = ListenableAdapter.adapt(task);
            CheckStep step = new CheckStep(this, 0);
            CX0 executor = this.worker;
            // The check step runs on the worker once the adapted task completes.
            Gb1.Result chained = Gb1.g(adapted, step, executor);
            ConfigFlag timeoutKey = ConfigKeys.CHECK_TIMEOUT;
            // The timeout is read from the flag registry in milliseconds and unboxed from Long; a
            // Throwable from the chain is handed to CheckStep kind 1 on the worker.
            return Gb1.b((ListenableAdapter)
                  Gb1.i(
                        chained,
                     (Long)FlagRegistry.instance.values.get(timeoutKey),
                     TimeUnit.MILLISECONDS,
                     this.scheduler
                  ),
               Throwable.class,
               new CheckStep(this, 1),
               executor
            );
         default:
            ConfigFlag overrideKey = ConfigKeys.LOCAL_OVERRIDE;
            // Unboxing throws a NullPointerException if the flag has no value. The override
            // applies only together with forceLocal: override true with forceLocal false falls
            // through to the enabled check.
            if ((Boolean)FlagRegistry.instance.values.get(overrideKey) && this.forceLocal) {
               // The override case and the disabled case give the same fixed result with code 5.
               return Gb1.e(new SignalResult(null, 5));
            } else if (!this.enabled) {
               return Gb1.e(new SignalResult(null, 5));
            } else {
               EmptyResult empty = EmptyResult.INSTANCE;
               SignalMapper mapper = new SignalMapper(16);
               CX0 workerExecutor = this.worker;
               Gb1.Result mapped = Gb1.g(empty, mapper, workerExecutor);
               // Only Exception subclasses go to FallbackHandler kind 7, a narrower catch than the
               // Throwable handler in kind 0.
               return Gb1.b(
                  Gb1.i(
                     mapped, TimeoutFlags.signalTimeout.value().longValue(), TimeUnit.MILLISECONDS, this.scheduler
                  ),
                  Exception.class,
                  new FallbackHandler(7, this),
                  workerExecutor
               );
            }
      }
   }

   /**
    * Sets kind 0; the context must be an Android Context, because produce casts it for this kind.
    */
   public ServiceCheckTask(Pool pool, Context context, ScheduledExecutorService scheduler, CX0 worker, int index, boolean enabled, boolean forceLocal) {
      this.kind = 0;
      this.context = context;
      this.scheduler = scheduler;
      this.worker = worker;
      this.enabled = enabled;
      this.forceLocal = forceLocal;
   }
}
