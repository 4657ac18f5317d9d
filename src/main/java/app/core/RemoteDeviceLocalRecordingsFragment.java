package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import enstone.camg.app.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The recordings stored on a remote camera (keyed by systemId). The list is asked from the device
 * ("recording-list-get") each time the view is made and on the refresh button, and page by page
 * as it is scrolled near its end ({@link RecordingsScrollListener} kind 4); the rows
 * ({@link RecordingsAdapter} kind 4) load their thumbnails from the device. Tapping a video gives
 * the parent the {@link #playVideoTag} result with the systemId and the video's uri.
 */
public class RemoteDeviceLocalRecordingsFragment extends BaseFragment {
    public static final String logTag;
    /** Result key of a video to play: "systemId" and "uri". */
    public static final String playVideoTag;

    static {
        String simpleName = RemoteDeviceLocalRecordingsFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        logTag = simpleName;
        playVideoTag = DialogUtils.join("rdlrf-", simpleName, "-playvideo");
    }

    public long systemId;
    public String deviceName;
    public BackgroundWorker remoteDevice;
    public TaskExecutor executor;
    public RecordingsAdapter adapter;
    public LinearLayoutManager layoutManager;
    /** The recordings shown (DriveFileEntry), newest first as the device sends them. */
    public final ArrayList recordingItems = new ArrayList();
    /** Set while a list request runs; a second one is not started meanwhile. */
    public boolean loading;
    /** Set when the last page asked came back empty: scrolling asks no further page. */
    public boolean lastPage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.requireArguments();
        this.systemId = args.getLong("systemId");
        this.deviceName = args.getString("displayName");
        this.remoteDevice = new ViewModelProviderFactory((ActionBarHost) this.requireActivity()).get(BackgroundWorker.class);
        this.executor = DialogUtils.createExecutor();
        this.layoutManager = new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false);
        this.adapter = new RecordingsAdapter(this, 4);
        this.loading = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_device_local_recordings_remote, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.remote_device_local_recordings_fragment_recycleview);
        recyclerView.addOnScrollListener(new RecordingsScrollListener(4, this));
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        FloatingActionButton refresh = view.findViewById(R.id.remote_device_local_recordings_fragment_refresh_floatingactionbutton);
        refresh.setOnClickListener(v -> loadRecordings(true));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        loadRecordings(true);
    }

    @Override
    public final void onDestroyView() {
        RecyclerView recyclerView = this.requireView().findViewById(R.id.remote_device_local_recordings_fragment_recycleview);
        // The layout manager and adapter outlive the view, so they are detached from the old one.
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Asks the device for a page of its recordings: from the newest when {@code clear} (the answer
     * replaces the list), else from the last shown recording's time without the ones shown at that
     * time (the answer is appended; an empty page ends the paging). The loading panel shows until
     * the answer; {@link ConsumerDispatcher2} kind 10 shows the outcome (error text, "no
     * recordings" or the list).
     */
    public final void loadRecordings(boolean clear) {
        if (this.loading || (!clear && this.lastPage)) {
            return;
        }
        this.loading = true;
        View view = this.getView();
        if (view != null) {
            ((LinearLayout) view.findViewById(R.id.remote_device_local_recordings_fragment_loading_linearlayout)).setVisibility(View.VISIBLE);
            ((LinearLayout) view.findViewById(R.id.remote_device_local_recordings_fragment_norec_linearlayout)).setVisibility(View.GONE);
            ((LinearLayout) view.findViewById(R.id.remote_device_local_recordings_fragment_warning_linearlayout)).setVisibility(View.GONE);
        }
        final ConsumerDispatcher2 done = new ConsumerDispatcher2(10, this);
        long startTime = Long.MAX_VALUE;
        ArrayList shownIds = new ArrayList();
        if (!clear && !this.recordingItems.isEmpty()) {
            startTime = ((DriveFileEntry) this.recordingItems.get(this.recordingItems.size() - 1)).modifiedMillis;
            for (Object item : this.recordingItems) {
                if (((DriveFileEntry) item).modifiedMillis == startTime) {
                    shownIds.add(((DriveFileEntry) item).key.hashCode());
                }
            }
        }
        ListCallback callback = (ok, items) -> {
            boolean success = Boolean.TRUE.equals(ok);
            if (success) {
                if (clear) {
                    this.recordingItems.clear();
                    this.adapter.notifyDataSetChanged();
                }
                int start = this.recordingItems.size();
                if (items != null) {
                    this.recordingItems.addAll(items);
                }
                this.lastPage = start == this.recordingItems.size();
                this.adapter.notifyItemRangeInserted(start, this.recordingItems.size() - start);
            }
            done.accept(Boolean.valueOf(success));
        };
        RecordingRepository repository = this.remoteDevice.repository;
        repository.executor.execute(new RecordingQueryTask(repository, this.systemId, startTime, shownIds, this.executor, callback, 0));
    }

    /**
     * Asks the device to remove a recording ("recording-remove" with its folders and name); once
     * the device answered, the list is asked again.
     */
    public final void removeRecording(DriveFileEntry entry) {
        RecordingRepository repository = this.remoteDevice.repository;
        long deviceId = this.systemId;
        java.util.function.BiConsumer<Boolean, Object> done = (ok, answer) -> this.executor.execute(() -> {
            if (this.isAdded()) {
                loadRecordings(true);
            }
        });
        repository.executor.execute(() -> {
            RtcManager manager = repository.find(deviceId);
            if (manager == null || !manager.isConnected()) {
                done.accept(Boolean.FALSE, null);
                return;
            }
            org.json.JSONObject args = new org.json.JSONObject();
            try {
                args.put("subDirs", new org.json.JSONArray(entry.fileRef.folderIds));
                args.put("displayName", entry.fileRef.name);
            } catch (org.json.JSONException ignored) {
            }
            manager.session.socket.request("recording-remove", args, new Consumer2(0, done), new ExpiryCallback(26, done), 5000);
        });
    }

    /** Downloads the recording into this phone's downloads folder (QueuedTask kind 5). */
    public final void downloadRecording(DriveFileEntry entry) {
        RecordingRepository repository = this.remoteDevice.repository;
        repository.executor.execute(new QueuedTask(repository, this.systemId, entry.key, entry.fileRef.name, entry.fileRef, 5));
    }
}
