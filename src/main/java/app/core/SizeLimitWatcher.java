/*
 * Turns edits of a size field, given in MiB, into a motion sensor settings update for the
 * fragment's system. Mode 0 sets the per-file size limit; any other mode sets the total size
 * limit. Edits made while the fragment is filling its fields are ignored.
 */
package app.core;

public final class SizeLimitWatcher extends TextChangeListener {
    public final int modeIndex;
    public final MotionSensorRemoteFragment owner;

    public SizeLimitWatcher(MotionSensorRemoteFragment owner, int modeIndex) {
        this.modeIndex = modeIndex;
        this.owner = owner;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        MotionSensorRemoteFragment fragment = owner;
        switch (modeIndex) {
            case 0:
                // No update is sent while fragment.filling is true.
                if (!fragment.filling) {
                    long val, size;
                    // Empty or non-numeric text leaves the settings unchanged instead of failing.
                    try {
                        val = Long.parseLong(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Only the one limit is set on a fresh settings object before it is sent.
                    MotionSensorSettings settings = new MotionSensorSettings();
                    // Converts MiB to bytes: typing 5 gives 5 * 1048576 = 5242880.
                    size = val * 1048576L;
                    settings.fileSizeLimit = size;
                    fragment.viewModel.settingsController.update(
                            fragment.systemId,
                            settings,
                            new Converter(4),
                            fragment.repository);
                }
                return;

            default:
                if (!fragment.filling) {
                    long val, size;
                    try {
                        val = Long.parseLong(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    MotionSensorSettings settings = new MotionSensorSettings();
                    size = val * 1048576L;
                    // Same path as mode 0, but the value becomes the total limit.
                    settings.totalSizeLimit = size;
                    fragment.viewModel.settingsController.update(
                            fragment.systemId,
                            settings,
                            new Converter(4),
                            fragment.repository);
                }
                return;
        }
    }
}
