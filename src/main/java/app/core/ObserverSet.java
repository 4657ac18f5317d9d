/*
 * On stop, dispatches a ResolutionStrategy built with 27 through the inherited observer set.
 */
package app.core;

import java.util.Set;

public final class ObserverSet extends BaseSetPresenter implements StopObserver {
   public ObserverSet(Set observers) {
      super(observers);
   }

   @Override
   public final void onStop() {
      this.dispatch(new ResolutionStrategy(27));
   }
}
