package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import enstone.camg.app.R;

/**
 * The options a remote camera reports (keyed by systemId). While the screen is shown it listens
 * to the repository ({@link RemoteEventListener} mode 4), which keeps {@link #options} up to date;
 * the text shows the options as they were when the view was made.
 */
public class RemoteDeviceOptionsFragment extends BaseFragment {
    public long deviceId;
    public Object options;
    public BackgroundWorker viewModel;
    public RemoteEventListener listener;
    public TaskExecutor executor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.deviceId = this.requireArguments().getLong("systemId");
        this.viewModel = new ViewModelProviderFactory((ActionBarHost) this.requireActivity()).get(BackgroundWorker.class);
        this.executor = DialogUtils.createExecutor();
        this.listener = new RemoteEventListener(4, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_device_options_remote, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView text = view.findViewById(R.id.remote_device_options_fragment_options_textview);
        text.setText(this.options != null ? String.valueOf(this.options) : "");
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.viewModel.worker.addListener(this.listener, this.executor);
    }

    @Override
    public final void onPause() {
        this.viewModel.worker.removeListener(this.listener);
        super.onPause();
    }
}
