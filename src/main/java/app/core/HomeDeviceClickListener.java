package app.core;

import android.os.Bundle;
import android.view.View;

/**
 * Clicks on the home screen of the camera: 0 the screensaver button switches the screensaver on,
 * 1 the warning line asks again for what is missing, 2 the help button opens the help page.
 */
public class HomeDeviceClickListener implements View.OnClickListener {
    public final HomeDeviceFragment fragment;
    public final int kind;

    public HomeDeviceClickListener(HomeDeviceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Bundle data = new Bundle();
                data.putString("reason", "homeButton");
                ScreenSaverService.setScreenSaverEnabled(this.fragment.requireContext(), true, false, data);
                return;
            }
            case 1:
                this.fragment.showMissingPermissionsDialog();
                return;
            default:
                ((BaseActivity) this.fragment.requireActivity()).showPage(new HelpFragment());
                return;
        }
    }
}
