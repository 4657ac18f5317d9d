/*
 * Shows a paged list of events for one system, chosen by the systemId argument, in a RecyclerView
 * with a divider, a filter context menu and a refresh button. onCreate builds the adapter, layout
 * manager, executor and divider. onCreateView wires them to the list. onViewCreated starts the
 * first load and subscribes the listener to the repository, and onDestroyView undoes that. Each
 * load runs as a query task on the repository's executor and reports to an EventsLoadCallback,
 * while the loading flag blocks a second query until it is cleared.
 */
package app.core;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedList;

public class DeviceEventsFragment extends BaseFragment
{
	public static final int INITIAL_VALUE = 0;
	/**
	 * True while a query is running; loadEvents returns at once as long as it stays set.
	 */
	public boolean loading;
	public RecordingsAdapter adapter;
	public RemoteEventListener viewModelListener;
	public long systemId;
	public ArrayList filters;
	public DividerDecoration dividerDecoration;
	public TaskExecutor dispatcher;
	public BackgroundWorker viewModel;
	public LinearLayoutManager layoutManager;
	/**
	 * Events loaded so far; the last entry's timeMillis sets the upper time bound for the next
	 * page.
	 */
	public LinkedList pendingEvents;

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// The fragment needs a systemId argument, and requireArguments throws when no arguments
		// were supplied.
		this.systemId = this.requireArguments().getLong("systemId");
		this.loading = false;
		ActionBarHost activity = (ActionBarHost) requireActivity();
		this.viewModel = new ViewModelProviderFactory(activity).get(BackgroundWorker.class);
		requireContext();
		this.layoutManager = new LinearLayoutManager(requireContext(), 1, false);
		this.adapter = new RecordingsAdapter(this, 3);
		this.dispatcher = DialogUtils.createExecutor();
		Looper looper = Looper.myLooper();
		Objects.requireNonNull(looper);
		new Handler(looper);
		this.pendingEvents = new LinkedList();
		this.filters = EventFilters.defaultFilters();
		this.dividerDecoration = new DividerDecoration(requireContext());
		// Reads the theme's listDivider drawable and hands it to the decoration. The array is
		// recycled once the drawable is taken, and a theme without the attribute fails the null
		// check.
		int[] attrs = new int[]{android.R.attr.listDivider};
		TypedArray typedArray = requireContext().obtainStyledAttributes(attrs);
		Drawable drawable = typedArray.getDrawable(0);
		Objects.requireNonNull(drawable);
		typedArray.recycle();
		this.dividerDecoration.divider = drawable;
		this.viewModelListener = new RemoteEventListener(0, this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		View view = inflater.inflate(R.layout.fragment_device_events_remote, container, false);
		RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.remote_device_events_fragment_recycleview);
		recyclerView.addOnScrollListener(new EventsScrollListener(4, this));
		recyclerView.setLayoutManager(this.layoutManager);
		recyclerView.setAdapter(this.adapter);
		recyclerView.addItemDecoration(this.dividerDecoration);
		String string = this.getString(R.string.events_fragment_contextmenu_edit_filters);
		view.setOnCreateContextMenuListener(new FilterMenuListener(this, string));
		FloatingActionButton fab = (FloatingActionButton)view.findViewById(R.id.remote_device_events_fragment_refresh_floatingactionbutton);
		fab.setOnClickListener(new ClickHandler4(11, this));
		return view;
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public final void onDestroyView()
	{
		// Unsubscribes first, so repository updates stop reaching this fragment once its view is
		// gone. The list then drops the manager, adapter and decoration, which live as long as the
		// fragment and are reused on a new view.
		this.viewModel.worker.removeListener(this.viewModelListener);
		RecyclerView recyclerView = (RecyclerView)requireView().findViewById(R.id.remote_device_events_fragment_recycleview);
		recyclerView.setLayoutManager(null);
		recyclerView.setAdapter(null);
		recyclerView.removeItemDecoration(this.dividerDecoration);
		super.onDestroyView();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		// The first load for a new view clears the list. The listener is then added to run on the
		// fragment's own dispatcher.
		this.loadEvents(true);
		this.viewModel.worker.addListener(this.viewModelListener, this.dispatcher);
	}

	/** Same as {@link #loadEvents}. */
	public final void reload(boolean clear) {
		loadEvents(clear);
	}

	/**
	 * Starts one page query: clear restarts with no time bound, and otherwise the query continues
	 * just below the last held event.
	 */
	public final void loadEvents(boolean clear)
	{
		if (this.loading)
			return;
		this.loading = true;
		DispatchRunnable dispatchRunnable = new DispatchRunnable(8, this);
		// Long.MAX_VALUE means no upper bound, used when clearing or when nothing is held yet.
		// Otherwise the bound is one below the last event's time, e.g. a last event at 5000 gives
		// 4999, so that event is not fetched again.
		long who = Long.MAX_VALUE;
		if (!clear && !this.pendingEvents.isEmpty())
			who = ((LogRecord)this.pendingEvents.get(this.pendingEvents.size() - 1)).timeMillis - 1;
		RecordingRepository repository = this.viewModel.worker;
		long systemId = this.systemId;
		ArrayList filters = this.filters;
		EventsLoadCallback callback = new EventsLoadCallback(this, clear, dispatchRunnable, 0);
		TaskExecutor executor = this.dispatcher;
		// The query runs on the repository's executor, and the fragment's dispatcher is passed in
		// alongside the callback.
		repository.executor.execute(new RecordingQueryTask(repository, systemId, who, filters, executor, callback, 1));
	}
}
