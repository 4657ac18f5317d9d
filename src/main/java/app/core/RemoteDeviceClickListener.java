/*
 * Click handler for one row of a remote device list. It checks the device's state in a fixed
 * order: unreachable, connected, connecting, then anything else. Depending on that state it shows
 * a dialog, posts a fragment result that opens the device, or hands the request id to the
 * repository. The owning RemoteEventListener supplies the DeviceListFragment host, whose context,
 * fragment manager and view model are used.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import enstone.camg.app.R;

import java.time.Duration;
import java.time.Instant;

public final class RemoteDeviceClickListener implements View.OnClickListener {
   public final RemoteDevice device;
   public final RemoteEventListener owner;
   /**
    * Used only in the final branch, for a reachable device that is neither connected nor
    * connecting.
    */
   public final long requestId;

   public RemoteDeviceClickListener(RemoteEventListener owner, long requestId, RemoteDevice device) {
      this.owner = owner;
      this.requestId = requestId;
      this.device = device;
   }

   @Override
   public final void onClick(View view) {
      RemoteEventListener listener = this.owner;
      Context context = ((DeviceListFragment)listener.host).requireHostContext();
      String openDeviceTag = DeviceListFragment.OPEN_DEVICE_TAG;
      RemoteDevice device = this.device;
      DeviceListFragment fragment = (DeviceListFragment)listener.host;
      // Reachability is checked first, so an unreachable device gets the warning even if it is
      // also flagged connected. In the connecting branch, an attempt running for 12 seconds gets
      // the help dialog; one running for 9 seconds gets the wait notice.
      if (!device.reachable) {
         (
               new AlertDialog.Builder(fragment.requireHostContext())
                  .setIcon(R.drawable.ic_baseline_warning_24_grey)
                  .setTitle(R.string.remote_device_unreachable_dialog_title_text)
                  .setMessage(R.string.remote_device_unreachable_dialog_content)
                  .setNeutralButton(R.string.app_ok, null)
            )
            .show();
      } else if (device.connected) {
         // The listener of OPEN_DEVICE_TAG receives the device's system id under "systemId" and
         // its display name under "displayName".
         Bundle bundle = new Bundle();
         bundle.putLong("systemId", device.systemId);
         bundle.putString("displayName", device.displayName);
         fragment.fragmentManager().setFragmentResult(DeviceListFragment.OPEN_DEVICE_TAG, bundle);
      } else if (device.connecting) {
         // Offer help once a connection attempt has been running for ten seconds
         if (Duration.between(device.connectingSince, Instant.now()).getSeconds() >= 10L) {
            (
                  new AlertDialog.Builder(context)
                     .setIcon(R.drawable.ic_baseline_help_24_grey)
                     .setTitle(R.string.app_question)
                     .setMessage(R.string.remote_devicelist_fragment_connection_longer_than_usual_dialog_text)
                     .setPositiveButton(R.string.remote_devicelist_fragment_connection_longer_than_usual_dialog_yes_button, new ButtonClickHandler(3, this))
                     .setNegativeButton(R.string.remote_devicelist_fragment_connection_longer_than_usual_dialog_no_button, null)
               )
               .show();
         } else {
            (
                  new AlertDialog.Builder(context)
                     .setIcon(R.drawable.ic_baseline_info_24_grey)
                     .setTitle(R.string.app_info)
                     .setMessage(R.string.remote_devicelist_fragment_connection_wait_please_dialog_text)
                     .setNeutralButton(R.string.app_ok, null)
               )
               .show();
         }
      } else {
         // Runs a RepositoryTask with this row's request id and kind 0 on the repository's own
         // executor, so the click returns at once.
         RecordingRepository repository = fragment.viewModel.repository;
         repository.executor.execute(new RepositoryTask(repository, this.requestId, 0));
      }
   }
}
