/*
 * Holds the state of a suspended PollingSource.poll call. The fields keep values saved across
 * suspension. Resuming stores the result, sets the high bit of the label and calls poll again with
 * this same continuation.
 */
package app.core;

import java.util.List;

public final class ResumableContinuation extends BaseContinuation {
   public Object extra;
   public boolean cancelled;
   public int labelBits;
   public final PollingSource owner;
   public PollingSource receiver;
   public ScopeOwner source;
   public ResultCallback current;
   public List pending;
   public long startTime;
   public long deadline;

   public ResumableContinuation(PollingSource owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.extra = result;
      // By the Kotlin coroutine convention, the high bit marks the call as a resumption of this
      // continuation rather than a fresh call.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.poll(null, 0L, this);
   }
}
