/*
 * Click listener that opens a dialog listing icon-and-text rows for a remote device, hosted by the
 * listener's DeviceListFragment.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public final class SheetClickListener
implements View.OnClickListener {
    public final RemoteEventListener listener;
    public final boolean enabled;
    public final Context context;
    public final RemoteDevice device;
    /** Same as {@link #device}. */
    public final RemoteDevice sheet;
    /** Same as {@link #listener}. */
    public final RemoteEventListener owner;

    public SheetClickListener(RemoteEventListener remoteEventListener, boolean bl, Context context, RemoteDevice remoteDevice) {
        this.listener = remoteEventListener;
        this.enabled = bl;
        this.context = context;
        this.device = remoteDevice;
        this.sheet = remoteDevice;
        this.owner = remoteEventListener;
    }

    @Override
    public final void onClick(View view) {
        RemoteEventListener remoteEventListener = this.listener;
        // The host is cast to DeviceListFragment, and requireContext throws IllegalStateException
        // if the fragment is not attached.
        IconTextAdapter iconTextAdapter = new IconTextAdapter(this, ((DeviceListFragment) remoteEventListener.host).requireContext());
        // Row taps go to a DialogClickHandler built with type 1 and the same adapter that fills
        // the dialog.
        new AlertDialog.Builder(((DeviceListFragment) remoteEventListener.host).requireContext()).setAdapter(iconTextAdapter, new DialogClickHandler(this, 1, iconTextAdapter)).show();
    }
}
