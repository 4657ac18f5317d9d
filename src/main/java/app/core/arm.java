/*
 * Main screen for a remote account. onCreate builds the navigation helpers and a log-sync thread.
 * When the credentials name a remote system, it also connects the share-link client, sets up the
 * downloads dialog and list listener, registers fragment-result and system-broadcast listeners,
 * and selects the starting page; otherwise it hands off to handleMissingCredentials.
 * handleOpenIntent runs on first creation and on each new intent: it maps an OpenPage extra to a
 * menu item or confirms a share link from a VIEW intent. onDestroy undoes the listeners, receiver
 * and client connection and stops the sync thread.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.google.android.material.navigation.NavigationView;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class arm extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /** Index of the page shown first (the camera list). */
    public static final int INITIAL_PAGE_INDEX = 0;
    /**
     * Created only in the remote branch of onCreate, so it stays null otherwise; onDestroy checks
     * for that before disconnecting.
     */
    public ShareLinkHandler shareLinkHandler;
    public ApiInfo fragmentHelper;
    public TaggedHolder navigator;
    /**
     * Set only in the remote branch of onCreate; refreshContent needs it set.
     */
    public BackgroundWorker viewModel;
    public ListSyncCallback downloadListAdapter;
    /**
     * Built and started in onCreate before the credentials check, so it is set on both paths that
     * lead to onDestroy.
     */
    public AlarmController syncController;
    public EventReceiver systemEventReceiver;
    public DownloadPendingDialog downloadsDialog;
    /** Same dialog as {@link #downloadsDialog}, under the name the menu's click handler uses. */
    public DownloadPendingDialog popupDialog;
    /**
     * One executor shared by the downloads dialog, the repository listener and every log
     * submission.
     */
    public TaskExecutor appState;
    public ArrayList downloadItems;
    /**
     * Handler on the looper that ran onCreate; system broadcasts are delivered on it.
     */
    public Handler mainHandler;

    public static Intent createOpenPageIntent(Context context, String page) {
        Intent intent = new Intent(context, arm.class);
        intent.setAction("OpenPage");
        // With no page the extra is left out, so handleOpenIntent reads an empty string and
        // selects the camera list.
        if (page != null) {
            intent.putExtra("page", page);
        }
        return intent;
    }

    /** Same as {@link #createOpenPageIntent}. */
    public static Intent intentFor(Context context, String page) {
        return createOpenPageIntent(context, page);
    }

    /** A screen asked for fullscreen on ({@code true}) or off. */
    public final void applyFullscreen(boolean fullscreen) {
        setFullscreen(fullscreen);
    }

    /** Same as {@link #applyFullscreen}: the web screen's fullscreen request. */
    public final void setEnabledFlag(boolean fullscreen) {
        setFullscreen(fullscreen);
    }

    @Override
    public final void refreshContent() {
        this.viewModel.worker.refresh();
    }

    @Override
    public final ArrayList createMenuFragments(int menuId) {
        // Each known menu id yields a one-fragment list; an unknown id yields an empty list.
        ArrayList fragments = new ArrayList();
        if (menuId == R.id.remote_main_activity_menu_camera_id) {
            fragments.add(new DeviceListFragment());
        } else if (menuId == R.id.remote_main_activity_menu_qrcode_id) {
            fragments.add(QrCodeViewerFragment.newInstance(this.credentials));
        } else if (menuId == R.id.remote_main_activity_menu_nearby_notifier_id) {
            AccountInfo credentials = this.credentials;
            BaseFragment fragment = new NearbyNotifierFragment();
            Bundle arguments = new Bundle();
            // The nearby-notifier fragment gets the account as a Serializable under the
            // credentials key.
            arguments.putSerializable("credentials", credentials);
            fragment.setArguments(arguments);
            fragments.add(fragment);
        } else if (menuId == R.id.remote_main_activity_menu_settings_id) {
            fragments.add(new AbstractRemoteFragment());
        } else if (menuId == R.id.remote_main_activity_menu_events_id) {
            fragments.add(new EventsFragment());
        } else if (menuId == R.id.remote_main_activity_menu_recordings_id) {
            fragments.add(new RecordingsFragment());
        } else if (menuId == R.id.remote_main_activity_menu_help_id) {
            BaseFragment fragment = new HelpFragment();
            fragment.setArguments(new Bundle());
            fragments.add(fragment);
        } else if (menuId == R.id.remote_main_activity_menu_about_id) {
            BaseFragment fragment = new PermissionCheckFragment();
            fragment.setArguments(new Bundle());
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public final Integer getHiddenMenuId() {
        return Integer.valueOf(R.id.remote_main_activity_menu_hidden_check_id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appState = DialogUtils.createExecutor();
        ApiInfo fragmentHelper = new ApiInfo(this);
        this.fragmentHelper = fragmentHelper;
        this.navigator = new TaggedHolder(fragmentHelper);
        this.fragmentHelper.setup();
        AlarmController controller = new AlarmController(this, 1);
        this.syncController = controller;
        controller.startThread();
        AccountInfo credentials = this.credentials;
        // Only accounts with a nonzero systemId and type remote get the full setup; every other
        // account goes to handleMissingCredentials below.
        if (credentials.systemId != 0 && credentials.type.equals("remote")) {
            ImageView remoteUserImageView = (ImageView) findViewById(R.id.main_activity_download_list_imageview);
            this.downloadItems = new ArrayList();
            ShareLinkHandler handler = new ShareLinkHandler(this, Looper.myLooper(), credentials);
            this.shareLinkHandler = handler;
            ((ApiClient) handler.client).connect();
            this.downloadListAdapter = new ListSyncCallback(this, remoteUserImageView);
            DownloadPendingDialog dialog = new DownloadPendingDialog(this);
            this.downloadsDialog = dialog;
            // popupDialog and downloadsDialog point to one instance, so settings made through
            // either apply to both.
            this.popupDialog = dialog;
            dialog.setTitle(getString(R.string.remote_downloads_dialog_title));
            this.downloadsDialog.listener = new MultiRoleAdapter(20, this);
            this.downloadsDialog.executor = this.appState;
            // Logged only on a fresh start, so recreation after a configuration change does not
            // log the start again.
            if (savedInstanceState == null) {
                this.syncController.submit(new LogRecord(0, getString(R.string.events_remote_activity_started), "app"), null, this.appState);
            }
            try {
                // A failure to auto-start the broadcaster is swallowed and does not stop the rest
                // of setup.
                NearbyBroadcasterService.autoStartBroadcaster(this, true);
            } catch (Exception e) {
                e.toString();
            }
            ((NavigationView) findViewById(R.id.main_activity_navigation_menu)).inflateMenu(R.menu.remote_main_activity_menu);
            Intent intent = getIntent();
            Looper looper = Looper.myLooper();
            Objects.requireNonNull(looper);
            this.mainHandler = new Handler(looper);
            BackgroundWorker viewModel = new ViewModelProviderFactory(this).get(BackgroundWorker.class);
            this.viewModel = viewModel;
            RecordingRepository worker = viewModel.worker;
            // The adapter added here is removed in onDestroy; both calls use the same
            // downloadListAdapter instance.
            worker.addListener(this.downloadListAdapter, this.appState);
            // Each fragment result key gets its own handler object, bound to this activity as
            // lifecycle owner.
            fragmentManager().setFragmentResultListener(DeviceListFragment.OPEN_DEVICE_TAG, this, new TypedHolder(19, this));
            fragmentManager().setFragmentResultListener(DeviceListFragment.CLASS_TAG, this, new InfoHandler(18, this));
            fragmentManager().setFragmentResultListener(RemoteDeviceFragment.exitAction, this, new TypedWrapper(18, this));
            fragmentManager().setFragmentResultListener(RemoteDeviceFragment.requestFullscreenAction, this, new MultiAdapter(21, this));
            fragmentManager().setFragmentResultListener(WebViewFragment.FULLSCREEN_TAG, this, new MultiTypeHolder(20, this));
            // Only a fresh start routes the launch intent here, with true so the extra main-thread
            // step runs.
            if (savedInstanceState == null) {
                handleOpenIntent(intent, true);
            }
            this.systemEventReceiver = new EventReceiver(4, this);
            IntentFilter filter = new IntentFilter();
            // Five custom system actions are listened for; the receiver runs on mainHandler and is
            // unregistered in onDestroy.
            filter.addAction("CAMG|SYSTEM_ADDED");
            filter.addAction("CAMG|SYSTEM_REMOVED");
            filter.addAction("CAMG|SYSTEM_UPDATED");
            filter.addAction("CAMG|SYSTEM_SHARED");
            filter.addAction("CAMG|SYSTEM_UNSHARED");
            ColorUtils.registerReceiver(this, this.systemEventReceiver, filter, this.mainHandler);
            remoteUserImageView.setOnClickListener(new ClickHandler4(14, this));
            return;
        }
        handleMissingCredentials();
    }

    @Override
    public final void onDestroy() {
        // Every teardown step checks for null because the remote branch of onCreate may not have
        // run.
        BackgroundWorker viewModel = this.viewModel;
        if (viewModel != null) {
            RecordingRepository worker = viewModel.worker;
            if (worker != null) {
                worker.removeListener(this.downloadListAdapter);
            }
        }
        EventReceiver eventReceiver = this.systemEventReceiver;
        if (eventReceiver != null) {
            unregisterReceiver(eventReceiver);
            this.systemEventReceiver = null;
        }
        ShareLinkHandler shareLinkHandler = this.shareLinkHandler;
        if (shareLinkHandler != null) {
            ((ApiClient) shareLinkHandler.client).disconnect();
        }
        // The stop record is queued before stopThread, mirroring the start record queued after
        // startThread.
        this.syncController.submit(new LogRecord(0, getString(R.string.events_remote_activity_stopped), "app"), null, this.appState);
        this.syncController.stopThread();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent; routing passes false, so the
        // post-start step is skipped.
        setIntent(intent);
        handleOpenIntent(intent, false);
    }

    /**
     * Picks the menu item to show from the intent and, when z is true, runs a ConsumerDispatcher2
     * of kind 13 on the main executor. OpenPage with page motionSensor, events or settings selects
     * nearby notifier, events or settings. Every other case, including VIEW intents, selects the
     * camera list.
     */
    public final void handleOpenIntent(Intent intent, boolean z) {
        int selectMenuIndex = -1;
        Integer valueOf = null;
        if (intent != null) {
            if ("OpenPage".equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String strId = extras.getString("page", "");
                    strId.getClass();
                    // Example: page events gives index 1 and then the events menu id; page foo
                    // leaves the index at -1, so valueOf stays null.
                    switch (strId) {
                        case "motionSensor":
                            selectMenuIndex = 0;
                            break;
                        case "events":
                            selectMenuIndex = 1;
                            break;
                        case "settings":
                            selectMenuIndex = 2;
                            break;
                    }
                    switch (selectMenuIndex) {
                        case 0:
                            valueOf = Integer.valueOf(R.id.remote_main_activity_menu_nearby_notifier_id);
                            break;
                        case 1:
                            valueOf = Integer.valueOf(R.id.remote_main_activity_menu_events_id);
                            break;
                        case 2:
                            valueOf = Integer.valueOf(R.id.remote_main_activity_menu_settings_id);
                            break;
                    }
                }
            } else if ("android.intent.action.VIEW".equals(intent.getAction())) {
                intent.getData();
                Uri uri = intent.getData();
                ConsumerDispatcher consumerDispatcher = new ConsumerDispatcher(11, this);
                ShareLinkHandler shareLinkHandler = this.shareLinkHandler;
                shareLinkHandler.getClass();
                // -1: not a share link, -2: malformed share link, 0: valid share code
                ShareLinkResult shareLinkResult;
                parse:
                {
                    if (uri == null) {
                        shareLinkResult = new ShareLinkResult(-1);
                    } else if (!((Context) shareLinkHandler.context).getString(R.string.action_view_host).equals(uri.getHost())) {
                        shareLinkResult = new ShareLinkResult(-1);
                    } else {
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments.isEmpty()) {
                            shareLinkResult = new ShareLinkResult(-1);
                        } else if (!"share".equals(pathSegments.get(0))) {
                            shareLinkResult = new ShareLinkResult(-1);
                        } else {
                            // From here every failure is -2: a missing pl parameter, invalid
                            // URL-safe Base64, or decoded text that is not a JSON object.
                            String payload = uri.getQueryParameter("pl");
                            if (payload == null) {
                                shareLinkResult = new ShareLinkResult(-2);
                                break parse;
                            }
                            byte[] decoded;
                            try {
                                decoded = Base64.decode(payload, Base64.URL_SAFE);
                            } catch (IllegalArgumentException e) {
                                shareLinkResult = new ShareLinkResult(-2);
                                break parse;
                            }
                            JSONTokener tokener = new JSONTokener(new String(decoded));
                            JSONObject payloadObject;
                            try {
                                payloadObject = (JSONObject) tokener.nextValue();
                            } catch (Exception e) {
                                shareLinkResult = new ShareLinkResult(-2);
                                break parse;
                            }
                            // The payload's key field must equal the fixed string; the share code
                            // is then read from code, and optString gives an empty string when it
                            // is absent.
                            if (!"Urkdede03".equals(payloadObject.optString("key"))) {
                                shareLinkResult = new ShareLinkResult(-2);
                            } else {
                                shareLinkResult = new ShareLinkResult(payloadObject.optString("code"));
                            }
                        }
                    }
                }
                int selectedState = shareLinkResult.code;
                if (selectedState == 0) {
                    String token = shareLinkResult.token;
                    AccountInfo accountInfo = (AccountInfo) shareLinkHandler.accountInfo;
                    TypedWrapper typedWrapper = new TypedWrapper(21, consumerDispatcher);
                    ApiClient apiClient = (ApiClient) shareLinkHandler.client;
                    Objects.requireNonNull(apiClient);
                    // The request body carries the account's systemId and token plus the share
                    // code; a JSONException from put is ignored, leaving the fields set so far.
                    JSONObject body = new JSONObject();
                    try {
                        body.put("systemId", accountInfo.systemId);
                        body.put("token", accountInfo.token);
                        body.put("code", token);
                    } catch (Exception unused) {
                    }
                    // The systemshare-confirm reply is dispatched through the handler's executor
                    // to a TypedWrapper around the kind-11 ConsumerDispatcher.
                    apiClient.sendRequest(accountInfo.type, "systemshare-confirm", body, new ResponseDispatcher((TaskExecutor) shareLinkHandler.executor, 22, typedWrapper));
                }
                // A -1 result gets no message, so unrelated VIEW links pass silently.
                if (selectedState == -2) {
                    AppUtils.showToast(this, getString(R.string.remote_main_activity_share_link_is_invalid));
                }
            }
        }
        // When no page was chosen, it falls back to the camera list.
        int selectedState2 = valueOf == null ? R.id.remote_main_activity_menu_camera_id : valueOf.intValue();
        Bundle bundle = new Bundle();
        // The values go through a Bundle under ac and mid before use; the selected item is applied
        // first, then the optional step.
        bundle.putBoolean("ac", z);
        bundle.putInt("mid", selectedState2);
        selectMenuItem(bundle.getInt("mid"));
        if (bundle.getBoolean("ac")) {
            runOn(new ConsumerDispatcher2(13, this), ColorUtils.mainExecutor(this));
        }
    }
}
