/*
 * A broadcast receiver that serves several owners, chosen by the type given at construction;
 * target is cast to the owner's class for that type. Each branch checks the intent action or
 * extras it cares about and forwards to the owner: advertiser and scan status, REST API health
 * shown on an activity, settings reload, system list refresh, client reconnect and screensaver
 * exit. Types outside 0 to 5 use the default branch.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.widget.ImageView;
import android.view.View;

import enstone.camg.app.R;

public final class EventReceiver extends BaseReceiver {
    public final int type;
    public final Object target;

    public EventReceiver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void handleIntent(Context context, Intent intent, PluginCall pluginCall) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                BleAdvertiser bleAdvertiser = (BleAdvertiser) obj;
                ParcelUuid parcelUuid = BleAdvertiser.SERVICE_UUID;
                // Type 0 ignores the action, so every delivered intent posts status 1.
                bleAdvertiser.postStatus(1);
                return;
            case 1:
                boolean equals = "android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction());
                BleScanManager bleScanManager = (BleScanManager) obj;
                if (equals) {
                    bleScanManager.postStatusAsync(1);
                }
                // A location change posts status 2 only when isLocationEnabled differs from the
                // stored bluetoothEnabled field, which is updated first so repeats of the same
                // state stay quiet; a Bluetooth state change posts status 1.
                if ("android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
                    boolean isLocationEnabled = bleScanManager.isLocationEnabled();
                    if (isLocationEnabled != bleScanManager.bluetoothEnabled) {
                        bleScanManager.bluetoothEnabled = isLocationEnabled;
                        bleScanManager.postStatusAsync(2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if ("CAMG|RESTAPI-EVENT".equals(intent.getAction())) {
                    // ev selects the outcome: 0 hides the warning icon and reports recovery, 2
                    // shows the icon, 3 reports termination; a missing extra reads as -1 and, like
                    // any other value, does nothing.
                    int intExtra = intent.getIntExtra("ev", -1);
                    BaseActivity baseActivity = (BaseActivity) obj;
                    if (intExtra != 0) {
                        if (intExtra != 2) {
                            if (intExtra == 3) {
                                baseActivity.onRestApiTerminated();
                                return;
                            }
                            return;
                        }
                        ((ImageView) baseActivity.findViewById(R.id.main_activity_status_warning_imageview)).setVisibility(View.VISIBLE);
                        return;
                    }
                    ((ImageView) baseActivity.findViewById(R.id.main_activity_status_warning_imageview)).setVisibility(View.GONE);
                    baseActivity.onRestApiRecovered();
                    return;
                }
                return;
            case 3:
                String stringExtra = intent.getStringExtra("id");
                AppSettings appSettings = (AppSettings) obj;
                // A broadcast whose id extra matches this settings object's id is skipped; any
                // other id, or no id at all, triggers a reload.
                if (!appSettings.id.equals(stringExtra)) {
                    appSettings.reload();
                    return;
                }
                return;
            case 4:
                arm remoteMainActivity = (arm) obj;
                // Each of the five system change actions refreshes the whole list the same way;
                // other actions are ignored.
                if ("CAMG|SYSTEM_ADDED".equals(intent.getAction())) {
                    int i = arm.INITIAL_PAGE_INDEX;
                    remoteMainActivity.viewModel.systemList.refresh();
                } else if ("CAMG|SYSTEM_REMOVED".equals(intent.getAction())) {
                    int i2 = arm.INITIAL_PAGE_INDEX;
                    remoteMainActivity.viewModel.systemList.refresh();
                } else if ("CAMG|SYSTEM_UPDATED".equals(intent.getAction())) {
                    int i3 = arm.INITIAL_PAGE_INDEX;
                    remoteMainActivity.viewModel.systemList.refresh();
                } else if ("CAMG|SYSTEM_UNSHARED".equals(intent.getAction())) {
                    int i4 = arm.INITIAL_PAGE_INDEX;
                    remoteMainActivity.viewModel.systemList.refresh();
                } else if ("CAMG|SYSTEM_SHARED".equals(intent.getAction())) {
                    int i5 = arm.INITIAL_PAGE_INDEX;
                    remoteMainActivity.viewModel.systemList.refresh();
                }
                return;
            case 5:
                if ("CAMG|SYSTEM_LOGGED_OUT".equals(intent.getAction())) {
                    ((CameraServiceClient) obj).reconnect();
                    return;
                }
                return;
            default:
                // Only a REST API event with ev 3, the value type 2 treats as termination, closes
                // the screensaver.
                if ("CAMG|RESTAPI-EVENT".equals(intent.getAction()) && intent.getIntExtra("ev", -1) == 3) {
                    ((ScreensaverActivity) obj).finish();
                    return;
                }
                return;
        }
    }
}
