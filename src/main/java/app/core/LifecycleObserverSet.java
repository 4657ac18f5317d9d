/*
 * Fans onStart out to a set of observers by passing dispatch a lambda that calls onStart on each
 * one.
 */
package app.core;

import java.util.Set;

public final class LifecycleObserverSet extends BaseSetPresenter implements LifecycleObserver {
   public LifecycleObserverSet(Set observers) {
      super(observers);
   }

   @Override
   public final void onStart() {
      this.dispatch((dispatcher) -> {
         dispatcher.onStart();
      });
   }
}
