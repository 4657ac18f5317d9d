package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import enstone.camg.app.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * "Events" screen of the app: the app's own event log ({@link AlarmController} kind 1), newest
 * first, read a page at a time from the log's content provider as the list is scrolled. The
 * refresh button reloads from the newest event ({@link ClickHandler4} kind 5).
 * <p>
 * {@link #events} and {@link #records} are the same list, and {@link #adapter} and
 * {@link #listAdapter} the same adapter ({@link RecordingsAdapter} view type 0): different
 * callers use the different names.
 */
public class EventsFragment extends BaseFragment {
    public static final String TAG = "EventsFragment";
    /** Records read per page. */
    public static final int PAGE_SIZE = 50;
    /** A new page is read when the last visible row is this close to the end. */
    public static final int PRELOAD_ROWS = 5;

    /** Loaded records, newest first. */
    public final ArrayList<LogRecord> events = new ArrayList<>();
    /** Same list as {@link #events}. */
    public final ArrayList<LogRecord> records = this.events;
    /** Event types (record tags) shown; a record delivered later is added only if listed. */
    public final HashSet<String> knownTags = new HashSet<>();
    /** Event tags to read; empty reads every tag. */
    public final ArrayList<Object> filters = new ArrayList<>();

    public RecordingsAdapter adapter;
    /** Same adapter as {@link #adapter}. */
    public RecordingsAdapter listAdapter;
    public LinearLayoutManager layoutManager;
    public DividerDecoration dividerDecoration;
    public TaskExecutor dispatcher;
    /** Client of the event log; runs between onCreate and onDestroy. */
    public AlarmController eventLog;
    /** True while a page is being read; other loads are ignored meanwhile. */
    public boolean loading;
    /** True once a page came back shorter than {@link #PAGE_SIZE}. */
    public boolean reachedEnd;

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        this.layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.adapter = new RecordingsAdapter(this, 0);
        this.listAdapter = this.adapter;
        this.dispatcher = DialogUtils.createExecutor();
        this.dividerDecoration = new DividerDecoration(context);
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        if (drawable != null) {
            this.dividerDecoration.divider = drawable;
        }
        this.eventLog = new AlarmController(context.getApplicationContext(), AlarmController.KIND_EVENTS);
        this.eventLog.startThread();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(this.layoutManager);
        list.setAdapter(this.adapter);
        list.addItemDecoration(this.dividerDecoration);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0 || reachedEnd) {
                    return;
                }
                int last = layoutManager.findLastVisibleItemPosition();
                if (last >= layoutManager.getItemCount() - 1 - PRELOAD_ROWS) {
                    loadPage(0, false);
                }
            }
        });
        root.addView(list, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.recyclerView = list;

        FloatingActionButton refresh = new FloatingActionButton(context);
        refresh.setImageResource(android.R.drawable.ic_popup_sync);
        refresh.setOnClickListener(new ClickHandler4(5, this));
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams fabParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        fabParams.setMargins(margin, margin, margin, margin);
        root.addView(refresh, fabParams);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPage(1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarHost host = (ActionBarHost) requireActivity();
        if (host.getFragmentId() == getFragmentId()) {
            host.setTitle(getString(R.string.events_fragment_title));
        }
    }

    @Override
    public void onDestroyView() {
        if (this.recyclerView != null) {
            // The adapter, layout manager and decoration are reused by the next view.
            this.recyclerView.setLayoutManager(null);
            this.recyclerView.setAdapter(null);
            this.recyclerView.removeItemDecoration(this.dividerDecoration);
            this.recyclerView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        this.eventLog.clearAll();
        super.onDestroy();
    }

    /**
     * Reads the next page of events. {@code clear} starts again from the newest event, dropping
     * the loaded ones; otherwise the page goes on from the oldest loaded event. {@code mode} is
     * not used (1 from the refresh button and the first load, 0 when scrolling).
     */
    public final void loadPage(int mode, boolean clear) {
        if (this.loading) {
            return;
        }
        if (!clear && this.reachedEnd) {
            return;
        }
        this.loading = true;
        if (clear) {
            int size = this.events.size();
            this.events.clear();
            this.knownTags.clear();
            this.reachedEnd = false;
            this.adapter.notifyItemRangeRemoved(0, size);
        }
        // 0 reads from the newest; otherwise only events older than the oldest one shown.
        long before = this.events.isEmpty() ? 0L : this.events.get(this.events.size() - 1).timeMillis;
        this.eventLog.enqueue(before, PAGE_SIZE, this.filters, (ok, items) -> onPageLoaded(ok, items), this.dispatcher);
    }

    private void onPageLoaded(Boolean ok, ArrayList items) {
        this.loading = false;
        if (ok == null || !ok || items == null) {
            return;
        }
        if (items.size() < PAGE_SIZE) {
            this.reachedEnd = true;
        }
        int start = this.events.size();
        int added = 0;
        for (Object item : items) {
            LogRecord record = (LogRecord) item;
            if (this.events.contains(record)) {
                continue;
            }
            this.events.add(record);
            if (record.tag != null) {
                this.knownTags.add(record.tag);
            }
            added++;
        }
        if (added > 0) {
            this.adapter.notifyItemRangeInserted(start, added);
        }
    }
}
