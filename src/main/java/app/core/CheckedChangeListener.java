/*
 * Turns a checked change on one of a motion sensor fragment's four toggles into a settings update.
 * changeType picks which MotionSensorSettings field takes the new state. The fragment's view model
 * client then sends that object with the fragment's systemId, a Converter(4) and its repository.
 */
package app.core;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects firstToggle, 1 secondToggle, 2 thirdToggle, and any other value fourthToggle.
     */
    public final int changeType;
    public final MotionSensorRemoteFragment owner;

    public CheckedChangeListener(MotionSensorRemoteFragment owner, int changeType) {
        this.changeType = changeType;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean checked = isChecked;
        switch (changeType) {
            case 0:
                MotionSensorRemoteFragment f0 = this.owner;
                // While the fragment is filling, toggle changes are not sent. Each update
                // sends a fresh settings object with only one toggle set.
                if (!f0.filling) {
                    MotionSensorSettings settings0 = new MotionSensorSettings();
                    settings0.firstToggle = checked;
                    f0.viewModel.settingsClient.updateSettings(f0.systemId, settings0, new Converter(4), f0.repository);
                }
                break;
            // Though listed between the cases, default runs only for values other than 0, 1 and 2;
            // for example, 3 or -1 sets fourthToggle. Its break keeps it from running on into case
            // 1.
            default:
                MotionSensorRemoteFragment f1 = this.owner;
                if (!f1.filling) {
                    MotionSensorSettings settings1 = new MotionSensorSettings();
                    settings1.fourthToggle = checked;
                    f1.viewModel.settingsClient.updateSettings(f1.systemId, settings1, new Converter(4), f1.repository);
                }
                break;
            case 1:
                MotionSensorRemoteFragment f2 = this.owner;
                if (!f2.filling) {
                    MotionSensorSettings settings2 = new MotionSensorSettings();
                    settings2.secondToggle = checked;
                    f2.viewModel.settingsClient.updateSettings(f2.systemId, settings2, new Converter(4), f2.repository);
                }
                break;
            case 2:
                MotionSensorRemoteFragment f3 = this.owner;
                if (!f3.filling) {
                    MotionSensorSettings settings3 = new MotionSensorSettings();
                    settings3.thirdToggle = checked;
                    f3.viewModel.settingsClient.updateSettings(f3.systemId, settings3, new Converter(4), f3.repository);
                }
                break;
        }
    }
}
