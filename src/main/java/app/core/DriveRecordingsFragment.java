/*
 * Fragment listing recordings for one account and system from Drive in a RecyclerView, fetched
 * page by page. A load first asks the media loader for the cloud location; once a folder path is
 * known, each name is resolved to a folder id with one query per segment, the subfolders under
 * that id are listed, and files under those subfolders are paged with a page token. The Drive
 * lister, media loader and broadcast helper are started in onCreate, stopped in onPause and
 * restarted in onResume only after a pause. The loading, paused and folder fields are shared state
 * that the callback objects read and update between asynchronous steps.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class DriveRecordingsFragment extends BaseFragment {

    /**
     * Evaluates to "grf-DriveRecordingsFragment-playvideo", since the simple class name is used.
     */
    public final static String playVideoTag = String.format(Locale.ENGLISH, "grf-%s-playvideo", DriveRecordingsFragment.class.getSimpleName());
    public AccountInfo credentials = null;
    public long systemId = 0;
    public String displayName = null;
    public DriveFileLister driveClient = null;
    /**
     * Rows shown by the adapter; loadRecordings clears it and notifies the removed range when a
     * fresh load is requested.
     */
    public LinkedList recordingItems = null;
    /**
     * Drive continuation token for the next file page; while it is null, loadRecordingsWithToken
     * reports that there is nothing more to fetch.
     */
    public String pageToken = null;
    public RecordingsAdapter adapter = null;
    public LinearLayoutManager layoutManager = null;
    public TaskExecutor executor = null;
    public MultiHolder broadcastHelper = null;
    public ApiClient mediaLoader = null;
    public DividerDecoration itemDecoration = null;
    /**
     * Set in onPause so onResume knows to restart the clients, and checked by resolvePath to
     * abandon a load that finishes while paused.
     */
    public boolean paused = false;
    /**
     * Guards against overlapping loads; loadRecordings sets it and returns early while it is true.
     */
    public boolean loading;
    /**
     * Folder names to walk from the Drive root; while null, a load starts with the cloud request
     * instead of the Drive folder queries.
     */
    public LinkedList folderStack = null;
    /**
     * Subfolders found under currentFolderId; their ids form the parent clauses of the file
     * queries.
     */
    public List folders = null;
    public String currentFolderId = null;
    /**
     * False until the first file page under the folders has been requested; afterwards
     * loadFolderPage switches to token-based paging.
     */
    public boolean foldersLoaded = false;

    public DriveRecordingsFragment() {
        super();
    }

    /** Log tag of this screen. */
    public static final String TAG = "DriveRecordingsFragment";

    /**
     * The bundle keys written here must match those read back in onCreate.
     */
    public static DriveRecordingsFragment newInstance(final AccountInfo credentials, final long systemId, final String displayName) {
        DriveRecordingsFragment grf = new DriveRecordingsFragment();
        Bundle args = new Bundle();
        args.putSerializable("credentials", credentials);
        args.putLong("systemId", systemId);
        args.putString("displayName", displayName);
        grf.setArguments(args);
        return grf;
    }

    @Override
    final public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Context context = this.requireContext();

        ApiInfo appInfo = new ApiInfo(context);
        appInfo.validate();

        final Bundle args = requireArguments();
        // Reads the account through a compatibility helper that takes the expected class.
        this.credentials = (AccountInfo) BundleUtils.getSerializableCompat(args, "credentials", AccountInfo.class);
        this.systemId = args.getLong("systemId");
        this.displayName = args.getString("displayName");

        Object clientKey = ApiClient.KEY;
        final Context context1 = this.requireContext();
        final Looper mediaLooper = Looper.myLooper();
        Objects.requireNonNull(mediaLooper);
        this.mediaLoader = new ApiClient(context1, mediaLooper);
        // Connected here and disconnected in onPause; onResume reconnects only after a pause, so
        // the first resume does not connect twice.
        this.mediaLoader.connect();
        this.loading = false;
        this.layoutManager = new LinearLayoutManager(this.requireContext());
        this.adapter = new RecordingsAdapter(this, 1);

        Object key = DriveFileLister.KEY;
        final Context context2 = this.requireContext();
        final Looper looper = Looper.myLooper();
        final DriveFileLister driveFileLister = new DriveFileLister(context2, looper, this.credentials, this.systemId);
        this.driveClient = driveFileLister;
        // Started here, stopped in onPause and started again in onResume.
        driveFileLister.client.start();
        driveFileLister.scheduler.start();
        final Looper looper1 = Looper.myLooper();
        Objects.requireNonNull(looper1);
        this.executor = ExecutorFactory.forLooper(looper1);
        final Looper looper2 = Looper.myLooper();
        Objects.requireNonNull(looper2);
        new Handler(looper2);
        this.recordingItems = new LinkedList();

        Object key2 = DividerDecoration.KEY;
        this.itemDecoration = new DividerDecoration(this.requireContext());
        this.paused = false;
        final Context context3 = this.requireContext();
        final Looper looper3 = Looper.myLooper();
        Objects.requireNonNull(looper3);
        final MultiHolder broadcastHelper = new MultiHolder(context3, looper3);
        this.broadcastHelper = broadcastHelper;
        this.broadcastHelper.startFetch();

        // The divider drawable comes from the theme's listDivider attribute; the array is recycled
        // only after the drawable has been taken out of it.
        final TypedArray ta = this.requireContext().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        final Drawable divider = ta.getDrawable(0);
        // Fails fast with a NullPointerException if the theme defines no list divider.
        Objects.requireNonNull(divider);
        ta.recycle();
        this.itemDecoration.divider = divider;
    }

    @Override
    final public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {

        final View result = inflater.inflate(R.layout.fragment_gdrive_recordings, container, false);

        RecyclerView recyclerView = (RecyclerView) result.findViewById(R.id.gdrive_recordings_fragment_recycleview);
        recyclerView.setVisibility(RecyclerView.VISIBLE);
        // Scroll listener that gets this fragment so it can ask for more pages as the list is
        // scrolled.
        recyclerView.addOnScrollListener(new LoadMoreListener(2, this));
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(this.itemDecoration);

        FloatingActionButton fab = (FloatingActionButton) result.findViewById(R.id.gdrive_recordings_fragment_refresh_floatingactionbutton);
        // The refresh button's click handler gets this fragment.
        fab.setOnClickListener(new ClickHandler4(6, this));

        ((LinearLayout) result.findViewById(R.id.gdrive_recordings_fragment_warning_linearlayout)).setVisibility(LinearLayout.GONE);
        ((LinearLayout) result.findViewById(R.id.gdrive_recordings_fragment_norec_linearlayout)).setVisibility(RecyclerView.GONE);
        ((LinearLayout) result.findViewById(R.id.gdrive_recordings_fragment_loading_linearlayout)).setVisibility(RecyclerView.GONE);

        return result;
    }

    @Override
    final public void onPause() {
        // The paused flag must be set here so that onResume restarts the Drive lister, its
        // scheduler and the media loader it stops below.
        this.broadcastHelper.startSync();
        this.paused = true;
        final DriveFileLister driveClient = this.driveClient;
        driveClient.client.stop();
        driveClient.scheduler.stop();
        final ApiClient mediaLoader = this.mediaLoader;
        mediaLoader.disconnect();
        super.onPause();
    }

    @Override
    final public void onDestroyView() {
        // Detaching the layout manager, adapter and decoration matters because all three are
        // created once in onCreate and reused when the view is created again.
        RecyclerView recyclerView = (RecyclerView) this.requireView().findViewById(R.id.gdrive_recordings_fragment_recycleview);
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(null);
        recyclerView.removeItemDecoration(this.itemDecoration);
        super.onDestroyView();
    }

    @Override
    final public void onResume() {
        super.onResume();
        // Only a pause stopped the clients, so the resume right after onCreate skips restarting
        // them.
        if (this.paused) {
            this.paused = false;
            this.driveClient.client.start();
            this.driveClient.scheduler.start();
            this.mediaLoader.connect();
            this.broadcastHelper.startFetch();
        }

        final BaseActivity baseActivity = (BaseActivity) this.requireActivity();
        // The title is changed only when this fragment is the one the activity currently shows.
        if (baseActivity.getCurrentFragmentId() == this.getId()) {
            baseActivity.setTitle(this.getString(R.string.gdrive_recordings_fragment_title));
        }
    }

    @Override
    final public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The first load runs in mode 1 with clearing, so any earlier list and folder state is
        // reset.
        this.loadRecordings(1, true);
    }

    /**
     * Resolves the folder names in pathList one segment at a time, starting under parentId or
     * under "root" when it is null. Each step queries for a single folder with the first name and
     * hands the remaining names to the callback object; once the list is empty the resolved id
     * becomes currentFolderId and loading moves on to subfolders or files.
     */
    public final void resolvePath(final String parentId, final LinkedList pathList, final LoadContext loadContext) {
        if (pathList.isEmpty()) {
            final String folderId = (parentId != null) ? parentId : "root";
            // A load that ends while paused reports -1 to the callback instead of touching the
            // folder state.
            if (loadContext.fragment.paused) {
                loadContext.callback.accept(new LoadResult(-1));
                return;
            }
            loadContext.fragment.currentFolderId = folderId;
            // The mode carried in the load context is reused as the page size of the next query.
            final int pageSize = loadContext.mode;
            // Subfolders are listed first when unknown; otherwise the file page is requested
            // directly.
            if (loadContext.fragment.folders == null) {
                final String currentFolderId = loadContext.fragment.currentFolderId;
                final LoadContext loadContext1 = new LoadContext(loadContext.fragment, loadContext.callback, pageSize, 1);
                final LinkedList emptyPath = new LinkedList();
                loadContext.fragment.listFilesInFolders(Collections.singletonList(currentFolderId), emptyPath, loadContext1);
                return;
            }
            loadContext.fragment.loadFolderPage(pageSize, loadContext.callback);
            return;
        }

        // Works on a copy so the caller's list, such as folderStack, keeps all its names.
        final LinkedList pathCopy = new LinkedList(pathList);
        final String folderName = (String) pathCopy.remove(0);
        final DriveFileLister driveClient = this.driveClient;
        final String parentFolder = (parentId == null) ? "root" : parentId;
        // The folder name goes through escapeQuotes because it is placed inside single quotes in
        // the query.
        final String escapedName = DriveFileLister.escapeQuotes(folderName);
        final String query = String.format(
                Locale.ENGLISH,
                "mimeType = 'application/vnd.google-apps.folder' and '%s' in parents and name = '%s'",
                parentFolder, escapedName);
        // Page size 1: only the first folder with that name under the parent is needed.
        final TabSession tabSession = new TabSession(query, null, 1, true);
        final MultiHolder codeBlock1 = new MultiHolder(
                this,
                loadContext,
                pathCopy,
                12,
                false);
        driveClient.listFiles(tabSession, codeBlock1, this.executor);
    }

    /**
     * Builds one query for folders whose parent is any of folderIds. For ids A and B the query
     * becomes "mimeType = 'application/vnd.google-apps.folder' and ('A' in parents or 'B' in
     * parents)"; the parentheses keep the OR from bypassing the folder type check.
     */
    public final void listFilesInFolders(final List folderIds, final LinkedList pathList, final LoadContext loadContext) {
        final StringBuilder queryBuilder = new StringBuilder();
        for (String folderId : (List<String>) folderIds) {
            final String clause = String.format(
                    Locale.ENGLISH,
                    "'%s' in parents",
                    folderId);
            // The separator goes in only before the second and later clauses, so a single id gives
            // just "'A' in parents".
            if (queryBuilder.length() > 0) {
                queryBuilder.append(" or ");
            }
            queryBuilder.append(clause);
        }
        final DriveFileLister driveClient = this.driveClient;
        final String fullQuery = String.format(
                Locale.ENGLISH,
                "mimeType = 'application/vnd.google-apps.folder' and (%s)",
                queryBuilder.toString());
        // Requests up to 100 folders with no page token.
        final TabSession tabSession = new TabSession(fullQuery, null, 100, true);
        final ViewModelProviderFactory codeBlock1 = new ViewModelProviderFactory(
                this,
                loadContext,
                pathList,
                14);
        driveClient.listFiles(tabSession, codeBlock1, this.executor);
    }

    /**
     * Walks pathList through the already loaded folders without a Drive query, returning the id
     * reached, parentId when the list is empty, or null when folders is not loaded or a name has
     * no match.
     */
    public final String findFolderIdByPath(final String parentId, final List pathList) {
        if (this.folders == null) {
            return null;
        }
        if (pathList.isEmpty()) {
            return parentId;
        }
        final LinkedList pathCopy = new LinkedList(pathList);
        final String targetName = (String) pathCopy.remove(0);
        for (Object folderObj : this.folders) {
            final Entry folder = (Entry) folderObj;
            // A folder matches only if both its name and one of its parent ids fit, so equal names
            // under other parents are skipped.
            if (folder.name.equals(targetName) && folder.parentIds.contains(parentId)) {
                return findFolderIdByPath(folder.id, pathCopy);
            }
        }
        return null;
    }

    /** Same as {@link #loadRecordings}. */
    public final void loadPage(final int mode, final boolean clearFlag) {
        loadRecordings(mode, clearFlag);
    }

    /** The context, or null when not attached (the name some callers use). */
    public final Context T() {
        return getContext();
    }

    public final void loadRecordings(final int mode, final boolean clearFlag) {
        if (this.loading) {
            return;
        }
        this.loading = true;
        // Clearing resets the list and every piece of folder and paging state, which sends the
        // load back to the cloud request.
        if (clearFlag) {
            final int size = this.recordingItems.size();
            this.recordingItems.clear();
            this.adapter.notifyItemRangeRemoved(0, size);
            this.folderStack = null;
            this.currentFolderId = null;
            this.folders = null;
            this.foldersLoaded = false;
            this.pageToken = null;
        }
        final Context context = getContext();
        final View fragmentView = this.getView();
        // The warning and empty panels are hidden and the loading panel shown only when the
        // fragment is attached and has a view.
        if (context != null && fragmentView != null) {
            ((LinearLayout) fragmentView.findViewById(R.id.gdrive_recordings_fragment_warning_linearlayout)).setVisibility(LinearLayout.GONE);
            ((LinearLayout) fragmentView.findViewById(R.id.gdrive_recordings_fragment_norec_linearlayout)).setVisibility(RecyclerView.GONE);
            ((LinearLayout) fragmentView.findViewById(R.id.gdrive_recordings_fragment_loading_linearlayout)).setVisibility(RecyclerView.VISIBLE);
        }
        final java.util.function.Consumer codeBlock1 = new ConsumerDispatcher2(
                2,
                this);
        // Chooses where to continue: no path yet means the cloud request; a path without an id
        // resolves it; an id without folders lists them; otherwise the file page is requested.
        if (this.folderStack == null) {
            this.mediaLoader.requestCloudGet(
                    this.credentials,
                    this.systemId,
                    new RecordingsLoadCallback(this, codeBlock1, mode),
                    this.executor);
        } else {
            final String currentFolderId = this.currentFolderId;
            if (currentFolderId == null) {
                this.resolvePath(null, this.folderStack, new LoadContext(this, codeBlock1, mode, 0));
            } else if (this.folders == null) {
                final LoadContext loadContext = new LoadContext(this, codeBlock1, mode, 1);
                final LinkedList emptyPath = new LinkedList();
                this.listFilesInFolders(Collections.singletonList(currentFolderId), emptyPath, loadContext);
            } else {
                this.loadFolderPage(mode, codeBlock1);
            }
        }
    }

    /**
     * Requests the next page of files under all known folders using the stored page token; each
     * folder id becomes one "'id' in parents" clause joined by " or ".
     */
    public final void loadRecordingsWithToken(final int pageSize, final java.util.function.Consumer callback) {
        if (this.pageToken == null) {
            // A null token means no further page exists, so the callback gets a result of 0 and no
            // query is sent.
            callback.accept(new LoadResult(0));
            return;
        }
        final StringBuilder queryBuilder = new StringBuilder();
        // Iterates folders, so it must have been loaded before this is called.
        for (Object folderObj : this.folders) {
            final Entry folder = (Entry) folderObj;
            final String clause = String.format(
                    Locale.ENGLISH,
                    "'%s' in parents",
                    folder.id);
            if (queryBuilder.length() > 0) {
                queryBuilder.append(" or ");
            }
            queryBuilder.append(clause);
        }
        final String query = String.format(
                Locale.ENGLISH,
                "%s",
                queryBuilder.toString());
        // Unlike the folder queries, this one has no mimeType condition, so any file type under
        // the folders is returned.
        final TabSession tabSession = new TabSession(query, this.pageToken, pageSize, true);
        final TaggedHolder3 codeBlock1 = new TaggedHolder3(7,this, callback, false);
        this.driveClient.listFiles(tabSession, codeBlock1, this.executor);
    }

    /**
     * Requests the first page of files under the loaded folders with no token, or the next page
     * once foldersLoaded is true.
     */
    public final void loadFolderPage(final int pageSize, final java.util.function.Consumer callback) {
        if (!this.foldersLoaded) {
            final StringBuilder queryBuilder = new StringBuilder();
            for (Object folderObj : this.folders) {
                final Entry folder = (Entry) folderObj;
                final String clause = String.format(
                        Locale.ENGLISH,
                        "'%s' in parents",
                        folder.id);
                if (queryBuilder.length() > 0) {
                    queryBuilder.append(" or ");
                }
                queryBuilder.append(clause);
            }
            final String query = String.format(
                    Locale.ENGLISH,
                    "%s",
                    queryBuilder.toString());
            final TabSession tabSession = new TabSession(query, null, pageSize, true);
            final RecordingsLoadCallback codeBlock1 = new RecordingsLoadCallback(this, callback, pageSize);
            this.driveClient.listFiles(tabSession, codeBlock1, this.executor);
        } else {
            this.loadRecordingsWithToken(pageSize, callback);
        }
    }
}
