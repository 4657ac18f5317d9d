package app.core;

import android.app.Application;

/** View model of the recordings screens of a remote device; {@link #repo} is the device repository. */
public class RemoteDeviceLocalRecordingsViewModel extends BackgroundWorker {
    public final RecordingRepository repo;

    public RemoteDeviceLocalRecordingsViewModel(Application application) {
        super(application);
        this.repo = this.repository;
    }
}
