/*
 * Click listener whose behaviour is fixed by the action code given at construction: code 0 asks
 * the host fragment's presenter to refresh, and any other code posts an empty fragment result
 * under DeviceListFragment.CLASS_TAG to the parent fragment manager.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

public final class ClickHandler implements View.OnClickListener {
   public final int clickAction;
   public final DeviceListFragment host;

   @Override
   public final void onClick(View v) {
      switch (clickAction) {
         case 0:
            host.viewModel.presenter.refresh();
            return;
         default:
            {
               Bundle args = new Bundle();
               host.getParentFragmentManager().setFragmentResult(DeviceListFragment.CLASS_TAG, args);
               return;
            }
      }
   }

   public ClickHandler(DeviceListFragment host, int action) {
      this.clickAction = action;
      this.host = host;
   }
}
