/*
 * Routes a dialog button press to one of several actions, chosen by the id given at construction.
 * The payload holds the object that action works on and is cast to the type each case expects, so
 * an id paired with the wrong payload fails with ClassCastException at click time.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JsPromptResult;

import java.util.concurrent.atomic.AtomicInteger;

public final class ButtonClickHandler implements DialogInterface.OnClickListener {
  public final int id;
  public final Object payload;

  public ButtonClickHandler(int id, Object obj) {
    this.id = id;
    this.payload = obj;
  }

  private final void ignoreClick(DialogInterface dialogInterface, int which) {}

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int which) {
    int id = this.id;
    Object obj = this.payload;
    // Ids 0 to 7 pick fixed actions; any other id, negative ones included, cancels a JavaScript
    // prompt result.
    switch (id) {
      // Id 0 posts an empty Bundle under the sub-activity key to the fragment's parent fragment
      // manager, so a listener registered for that key is told.
      case 0:
        ((DialogOwner) obj)
            .fragment
            .getParentFragmentManager()
            .setFragmentResult(HomeDeviceFragment.SUBACTIVITY_ACTION, new Bundle());
        return;
      case 1:
        // Id 1 does nothing beyond the click itself.
        return;
      case 2:
        ((BaseActivity) ((DialogClickHandler) obj).payload).logout(true);
        return;
      case 3:
        RemoteDeviceClickListener remoteDeviceClickListener = (RemoteDeviceClickListener) obj;
        RecordingRepository recordingRepository =
            ((DeviceListFragment) remoteDeviceClickListener.owner.host)
                .viewModel
                .repository;
        // The recording task runs on the repository's executor, not on the thread that delivers
        // the click.
        recordingRepository.executor.execute(
            new RecordingTask(recordingRepository, remoteDeviceClickListener.requestId, 0));
        return;
      case 4:
        ((AtomicInteger) obj).set(which);
        return;
      case 5:
        ((ConfirmAction) obj).confirm();
        return;
      case 6:
        // Id 6 opens a fixed help page, with the payload used as the Context that launches it.
        ParcelFieldCodec parcelFieldCodec = ServiceContainer.DEFAULT.logger;
        Uri uri =
            Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push");
        Context context = (Context) obj;
        ParcelFieldCodec.launchUri(context, uri);
        return;
      case 7:
        ((DownloadJob) obj).fail("User canceled the download.");
        return;
      default:
        ((JsPromptResult) obj).cancel();
        return;
    }
  }
}
