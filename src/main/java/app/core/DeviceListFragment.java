/*
 * A fragment listing remote devices. onCreate fetches a BackgroundWorker through the host activity
 * and builds the executor and event listener. onViewCreated then starts observing the worker's
 * device data with them, and onDestroyView stops that. onCreateView inflates the layout and wires
 * the refresh button and help link to ClickHandler modes 0 and 1.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import enstone.camg.app.R;

import java.util.Locale;

public class DeviceListFragment extends BaseFragment {
    /**
     * Both tags come from the simple class name passed to DialogUtils.buildTag, one with the
     * "-opendevice" suffix argument and one with an empty one.
     */
    public static final String OPEN_DEVICE_TAG;
    public static final String CLASS_TAG;
    public RemoteEventListener eventListener;
    public TaskExecutor deviceRepository;
    public BackgroundWorker viewModel;

    static {
        String simpleName = DeviceListFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        OPEN_DEVICE_TAG = DialogUtils.buildTag("", simpleName, "-opendevice");
        CLASS_TAG = DialogUtils.buildTag("", simpleName, "");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Relies on onCreate having set viewModel, eventListener and deviceRepository; the same
        // eventListener is removed in onDestroyView, so each created view adds one registration
        // and takes it away again.
        this.viewModel.devices.observe(this.eventListener, this.deviceRepository);
    }

    @Override
    public final void onDestroyView() {
        this.viewModel.devices.removeObserver(this.eventListener);
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The worker is requested through a provider built on the host activity, not on this
        // fragment.
        this.viewModel = new ViewModelProviderFactory(requireActivity()).get(BackgroundWorker.class);
        this.deviceRepository = DialogUtils.createExecutor();
        this.eventListener = new RemoteEventListener(2, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActionBarHost sw = (ActionBarHost) requireActivity();
        // The title is set only when the host's fragment id equals this fragment's, so a fragment
        // resumed behind another does not take over the title.
        if (sw.getFragmentId() == getFragmentId()) {
            sw.setTitle(getString(R.string.remote_devicelist_fragment_title));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated view is returned for the fragment manager to
        // attach.
        View view = layoutInflater.inflate(R.layout.fragment_device_list_remote, viewGroup, false);
        ((FloatingActionButton) view.findViewById(R.id.remote_devicelist_fragment_refresh_button)).setOnClickListener(new ClickHandler(this, 0));
        ((TextView) view.findViewById(R.id.remote_devicelist_fragment_help_link_textview)).setOnClickListener(new ClickHandler(this, 1));
        ((TextView) view.findViewById(R.id.remote_devicelist_fragment_no_device_help_textview)).setText(getString(R.string.remote_devicelist_fragment_connectaccount, getString(R.string.app_name_long)));
        return view;
    }
}
