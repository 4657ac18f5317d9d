/*
 * Reads systemId from the arguments, gets a BackgroundWorker through a provider built from the
 * activity, and subscribes refreshObserver to the worker's listeners on the default executor. The
 * observer is first added in onViewCreated, which runs before onResume. It is removed in onPause
 * and re-added in onResume only if it is absent, so it is never registered twice. onResume also
 * sets the toolbar title, but only when this fragment's parent is the activity's current fragment.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import enstone.camg.app.R;

import java.util.Objects;

/**
 * Shows information about one remote system, whose id comes from the fragment arguments. Registers
 * for updates when its view is created, unregisters in onPause and registers again in onResume.
 */
public class RemoteDeviceInfoFragment extends BaseFragment {
    public long systemId;

    public BackgroundWorker viewModel;
    public TaskExecutor appSettings;

    public RemoteEventListener refreshObserver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = requireArguments();
        // getLong returns 0 when the key is missing.
        systemId = args.getLong("systemId");

        final BackgroundWorker bgWorker = new ViewModelProviderFactory(requireActivity()).get(BackgroundWorker.class);
        viewModel = bgWorker;

        // The executor on which the worker delivers events to refreshObserver.
        appSettings = DialogUtils.defaultExecutor();

        final Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        new Handler(looper);

        refreshObserver = new RemoteEventListener(1, this);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_device_info_remote, parent, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onPause() {
        // Remove the observers as early as possible to avoid unnecessary updates.
        viewModel.worker.removeListener(refreshObserver);
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        // On the first resume the listener is already present from onViewCreated; without this
        // check it would be added a second time.
        if (!viewModel.worker.containsListener(refreshObserver)) {
            viewModel.worker.addListener(refreshObserver, appSettings);
        }
        final ActionBarHost host = (ActionBarHost) requireActivity();
        final NavFragment navHost = host.getCurrentFragment();
        // Compared by identity, so the title changes only when this fragment's parent is the
        // host's current fragment.
        if (navHost == getParentFragment()) {
            host.setTitle(getString(R.string.remote_device_info_fragment_title));
        }
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the first onResume, so the observer is listening as soon as the view exists.
        viewModel.worker.addListener(refreshObserver, appSettings);
    }
}
