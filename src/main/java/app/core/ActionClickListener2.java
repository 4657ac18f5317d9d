/*
 * Handles a dialog button press for a remote device sheet. Kind 0 sends a sign-out request for the
 * device, and any other kind sends a request to remove its share. Both paths reach the sheet
 * through the owner's payload and take the repository from the host fragment's view model. Each
 * then hands the API client an object built from the fragment's executor, a DeviceFilter and the
 * id the request is about.
 */
package app.core;

import android.content.DialogInterface;

public final class ActionClickListener2 implements DialogInterface.OnClickListener {

    public final int kind;
    public final DialogClickHandler owner;

    public ActionClickListener2(DialogClickHandler ht, int i) {
        this.kind = i;
        this.owner = ht;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed button index i is never read, so the action depends only on the kind fixed
        // at construction.
        int ks = this.kind;
        switch (ks) {
            case 0:
                {
                    final SheetClickListener ht = (SheetClickListener) this.owner.payload;
                    final DeviceListFragment b = (DeviceListFragment) ht.owner.host;
                    final RecordingRepository d = b.viewModel.repository;
                    final RemoteDevice so = ht.sheet;
                    final DeviceFilter dt = new DeviceFilter(1);
                    final TaskExecutor b1 = b.deviceRepository;
                    final ApiClient j = d.apiClient;
                    // Built from the fragment's executor, filter 1 and the device id, then passed
                    // to the request together with the repository's own executor. The share branch
                    // below does the same with filter 2 and the share id.
                    final Dispatcher2 qn = new Dispatcher2(b1, dt, so.id);
                    final TaskExecutor d1 = d.executor;
                    j.requestSignOut(d.session, so.id, qn, d1);
                    return;
                }
            default:
                {
                    final SheetClickListener ht2 = (SheetClickListener) this.owner.payload;
                    final DeviceListFragment b2 = (DeviceListFragment) ht2.owner.host;
                    final RecordingRepository d3 = b2.viewModel.repository;
                    final RemoteDevice so2 = ht2.sheet;
                    final DeviceFilter dt2 = new DeviceFilter(2);
                    final TaskExecutor b3 = b2.deviceRepository;
                    final ApiClient j3 = d3.apiClient;
                    final TaggedHolder kr = new TaggedHolder(b3, dt2, so2.shareId);
                    final TaskExecutor d4 = d3.executor;
                    j3.requestShareRemove(d3.session, so2.shareId, kr, d4);
                    return;
                }
        }
    }
}
