package app.core;

import android.os.Bundle;
import android.view.View;

/**
 * Click on a row of the remote device list: asks the host activity to open the screen of that
 * device. The result goes out under {@link DeviceListFragment#OPEN_DEVICE_TAG} with the keys
 * "systemId" and "displayName" that the activity reads.
 */
public final class DeviceRowClickListener implements View.OnClickListener {
    public final RemoteEventListener listener;
    public final long systemId;
    public final RemoteDevice device;

    public DeviceRowClickListener(RemoteEventListener listener, long systemId, RemoteDevice device) {
        this.listener = listener;
        this.systemId = systemId;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        DeviceListFragment fragment = (DeviceListFragment) this.listener.host;
        if (!fragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("systemId", this.systemId);
        bundle.putString("displayName", this.device.name);
        fragment.getParentFragmentManager().setFragmentResult(DeviceListFragment.OPEN_DEVICE_TAG, bundle);
    }
}
