/*
 * Lists recordings from a file store in a RecyclerView, loading them page by page. onCreate builds
 * the adapter, layout manager, store, callback executor and theme divider once. The view wires
 * them up with every status panel hidden, and onViewCreated starts the permission check and first
 * load. loadRecordings runs a fresh query while pageCursor is null and otherwise continues from
 * the cursor through loadPage. The store is initialized in onCreate and onStart and released in
 * onStop.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public abstract class LocalRecordingsFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Holds DriveFileEntry objects in display order; loadPage reads the tail of this list to say
     * where the next page starts.
     */
    public LinkedList loadedItems;
    public RecordingsAdapter adapter;
    /**
     * Set as each load starts; while true, further loadRecordings calls return at once instead of
     * overlapping.
     */
    public boolean isLoading;
    public LinearLayoutManager layoutManager;
    public Handler handler;
    public TaskExecutor uiExecutor;
    public DriveFileStore recordingRepository;
    /**
     * Null means the next load runs a fresh query rather than continuing a page; a reset load
     * clears it.
     */
    public ActionResult pageCursor;
    public DividerDecoration dividerDecoration;

    public TaggedHolder sourceConfig;
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;

    /**
     * Passed as the extra arguments of the session for each fresh query.
     */
    public abstract List getQueryArgs();
    public abstract Integer pickFirstId(List items);
    public abstract String buildSummary(List items);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sourceConfig = new TaggedHolder(new ApiInfo(this.requireContext()));
        PermissionContract contract = new PermissionContract(0);
        this.permissionLauncher = this.registerForActivityResult(contract, new TypedHolder(0xB, this));
        this.isLoading = false;
        this.requireContext();
        this.layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
        this.adapter = new RecordingsAdapter(this, 2);
        this.recordingRepository = new DriveFileStore(this.requireContext());
        this.recordingRepository.initialize();
        // Query and page callbacks run on this executor; requireNonNull fails if the creating
        // thread has no Looper.
        this.uiExecutor = ExecutorFactory.forLooper(Objects.requireNonNull(Looper.myLooper()));
        this.handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
        this.loadedItems = new LinkedList();
        new HandlerExecutor(this.handler, 0);
        this.recordingRepository.getClass();
        this.dividerDecoration = new DividerDecoration(this.requireContext());
        // Use the theme's list divider for the item separators
        int[] attrs = new int[]{android.R.attr.listDivider};
        // The divider comes from the theme's listDivider; a theme without one makes requireNonNull
        // throw here, and recycle runs only after the drawable is read.
        TypedArray attributes = this.requireContext().obtainStyledAttributes(attrs);
        Drawable divider = attributes.getDrawable(0);
        Objects.requireNonNull(divider);
        attributes.recycle();
        this.dividerDecoration.divider = divider;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_local_recordings, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.local_recordings_fragment_recycleview);
        // The scroll listener is given this fragment.
        recyclerView.addOnScrollListener(new RecordingsScrollListener(3, this));
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(this.dividerDecoration);
        view.findViewById(R.id.local_recordings_fragment_refresh_floatingactionbutton).setOnClickListener(new ClickHandler4(7, this));
        view.findViewById(R.id.local_recordings_fragment_warning_linearlayout).setVisibility(View.GONE);
        view.findViewById(R.id.local_recordings_fragment_norec_linearlayout).setVisibility(View.GONE);
        view.findViewById(R.id.local_recordings_fragment_loading_linearlayout).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with release() in onStop: the screen shown again (back from the player) lists
        // and deletes through a running file store.
        this.recordingRepository.initialize();
    }

    /**
     * Releases the store before the superclass stops, matching the initialize in onStart.
     */
    @Override
    public final void onStop() {
        this.recordingRepository.getClass();
        this.recordingRepository.release();
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        RecyclerView recyclerView = this.requireView().findViewById(R.id.local_recordings_fragment_recycleview);
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(null);
        recyclerView.removeItemDecoration(this.dividerDecoration);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarHost host = this.requireActionBarHost();
        // The title is set only when the host shows this fragment as its current one.
        if(host.getCurrentFragmentId() == this.getId()) {
            host.setTitle(this.getTitle());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        requestPermissionAndLoad();
    }

    /**
     * mode is passed unchanged to the query callback or to queryPage.
     */
    public final void loadRecordings(int mode, boolean reset) {
        if(this.isLoading) {
            return;
        }

        this.isLoading = true;

        if(reset) {
            // The old size is taken before clearing so the adapter is told exactly which rows
            // went, for example 12 items removes positions 0 to 11.
            int count = this.loadedItems.size();
            this.loadedItems.clear();
            this.adapter.notifyItemRangeRemoved(0, count);
            this.pageCursor = null;
        }

        // With no context or view, for example before the view exists, the panels are skipped and
        // the load still runs.
        if((this.getContext() != null) && (this.getView() != null)) {
            this.getView().findViewById(R.id.local_recordings_fragment_warning_linearlayout).setVisibility(View.GONE);
            this.getView().findViewById(R.id.local_recordings_fragment_norec_linearlayout).setVisibility(View.GONE);
            this.getView().findViewById(R.id.local_recordings_fragment_loading_linearlayout).setVisibility(View.VISIBLE);
        }

        ConsumerDispatcher2 onLoaded = new ConsumerDispatcher2(4, this);
        Context context = this.requireContext();
        TaggedHolder config = this.sourceConfig;
        ((ObjectWrapper) config.mTaggable).ensureJsonLoaded();
        Uri uri = config.buildUsrDirUri();
        if(this.pageCursor == null) {
            TabSession session = new TabSession(context, uri);
            session.extra = this.getQueryArgs();
            this.recordingRepository.query(session, new QueryCallback(this, mode, onLoaded), this.uiExecutor);
        }
        else {
            this.loadPage(this.pageCursor, mode, onLoaded);
        }
    }

    /**
     * With an empty list, lastSortKey stays Long.MAX_VALUE and no hashes are sent.
     */
    public final void loadPage(ActionResult cursor, int mode, ConsumerDispatcher2 onLoaded) {
        ArrayList lastKeyHashes = new ArrayList();
        long lastSortKey = Long.MAX_VALUE;
        if(!this.loadedItems.isEmpty()) {
            lastSortKey = ((DriveFileEntry) this.loadedItems.get(this.loadedItems.size() - 1)).sortKey;

            // Collect the entries at the end of the list that share the last sort key
            ListIterator iterator = this.loadedItems.listIterator(this.loadedItems.size());
            // Walks back from the end while entries share the last sort key; for keys 9, 7, 5, 5
            // it sends 5 and the key hashes of the two final entries, so the store knows which
            // entries at that boundary key are already shown.
            while(true) {
                if(!iterator.hasPrevious()) {
                    break;
                }

                DriveFileEntry entry = (DriveFileEntry) iterator.previous();
                if(entry.sortKey != lastSortKey) {
                    break;
                }

                lastKeyHashes.add(entry.key.hashCode());
            }
        }

        this.recordingRepository.queryPage(cursor, lastSortKey, lastKeyHashes, mode, new PageCallback(this, onLoaded), this.uiExecutor);
    }

    public String getTitle() {
        return this.getString(R.string.local_recordings_fragment_title);
    }

    public final void requestPermissionAndLoad() {
        // When requestIfNeeded returns true, nothing loads here; otherwise the first page loads at
        // once with a reset list.
        if(PermissionHelper.requestIfNeeded(this.requireContext(), 1, Arrays.asList(new Integer[]{6}), new ConsumerDispatcher(5, this))) {
            return;
        }

        this.loadRecordings(1, true);
    }
}
