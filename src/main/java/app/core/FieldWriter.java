package app.core;

import android.os.Bundle;

import java.io.IOException;

/**
 * Several small classes that R8 merged into one.
 * <ul>
 *   <li>{@code FieldWriter(output)}: the field writer of the bundled protobuf runtime; it writes
 *   tagged fields to the {@link CodedWriter} held in {@link #output}. The same constructor also
 *   keeps the WorkManager database of an id allocator.</li>
 *   <li>{@code FieldWriter(kind, target)}: a result callback of a screen; kind 6 handles the
 *   permissions result of the home screen, 18 the "audio settings closed" result of the remote
 *   device screen and 19 the permissions result of the premain activity.</li>
 * </ul>
 */
public class FieldWriter implements androidx.activity.result.ActivityResultCallback<Object>, androidx.fragment.app.FragmentResultListener {
    public final int kind;
    public Object target;
    /** Coded output stream of the writer role. */
    public Object output;

    public FieldWriter(Object output) {
        this.kind = 0;
        this.output = output;
        this.target = output;
    }

    public FieldWriter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private CodedWriter out() {
        return (CodedWriter) this.output;
    }

    public void writeUInt64(long value, int fieldNumber) throws IOException {
        out().writeUInt64(fieldNumber, value);
    }

    public void writeFixed64(long value, int fieldNumber) throws IOException {
        out().writeFixed64(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        out().writeFixed32(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, BytePayload value) throws IOException {
        out().writeBytes(fieldNumber, value);
    }

    @Override
    public void onActivityResult(Object result) {
        onResult(result);
    }

    /** Result of an activity-result launcher registered with this callback. */
    public void onResult(Object result) {
        switch (this.kind) {
            case 6: {
                // The runtime permissions were answered: the walkthrough goes on with the
                // battery optimisation exception.
                HomeDeviceFragment fragment = (HomeDeviceFragment) this.target;
                fragment.subActivityOpen = false;
                fragment.showBatteryOptimDialog();
                return;
            }
            case 19:
                // Whatever was granted, the premain flow continues to the main screen.
                ((arpm) this.target).openMainAndFinish();
                return;
            default:
                return;
        }
    }

    /**
     * Fragment result listener role (kind 18): the settings tab of the remote camera screen asked
     * for the camera's options, which open over the tab.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (this.kind == 18) {
            RemoteDeviceFragment screen = (RemoteDeviceFragment) this.target;
            BaseFragment fragment = new RemoteDeviceOptionsFragment();
            Bundle args = new Bundle();
            args.putLong("systemId", screen.systemId);
            fragment.setArguments(args);
            screen.replaceMainFragment(fragment, false);
        }
    }
}
