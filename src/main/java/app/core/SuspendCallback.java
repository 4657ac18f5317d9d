/*
 * Continuation for a suspending call on owner: on resume it stores the value, sets label's top
 * bit, calls owner.dispatch with itself and reports COROUTINE_SUSPENDED.
 */
package app.core;

public final class SuspendCallback extends BaseContinuation {
   public Object result;
   public final SuspendOwner owner;
   public int label;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      this.owner.dispatch(this);
      return SuspendMarker.COROUTINE_SUSPENDED;
   }

   public SuspendCallback(SuspendOwner owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }
}
