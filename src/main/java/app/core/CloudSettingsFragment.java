/*
 * Settings screen that shows one system's cloud status and lets the user link a Google account.
 * onCreate reads systemId and credentials from the arguments and builds the ApiClient, looper
 * executor, result launcher and AlarmController; onDestroy stops and disconnects them.
 * onViewCreated asks the server for the current state and shows it in the status text. After
 * sign-in, sendCloudCredentials posts the account's code to the server, and the show* methods
 * report Google, REST or transport failures in dialogs.
 */
package app.core;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import enstone.camg.app.R;

import java.util.Objects;

import org.json.JSONObject;

public class CloudSettingsFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;
    public ApiClient apiClient;
    public TaskExecutor handler;
    public AccountInfo credentials;
    public long systemId;
    public AlarmController helper;
    public boolean googleActivityOpen;
    public androidx.activity.result.ActivityResultLauncher signInLauncher;
    public String clientId;

    public CloudSettingsFragment() {
        super();
    }

    /**
     * Picks the dialog by status code: 7 shows the network message, 12501 shows and logs nothing,
     * and any other code shows a generic message with the code and is logged under "googleapi". No
     * context, as when detached, means no dialog.
     */
    public static void showApiError(final CloudSettingsFragment fragment, final ApiError apiError) {
        final Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        final int e = apiError.status.statusCode;

        if (e != 7) {
            if (e == 12501) {
                return;
            }
            final String string = context.getString(R.string.cloud_settings_fragment_google_api_error_dialog_text, new Object[]{e});
            DialogUtils.createDialog(context, R.string.cloud_settings_fragment_google_api_error_dialog_title, string, R.string.app_ok, null)
                    .setOnDismissListener(new DismissAction(2))
                    .setIcon(R.drawable.ic_baseline_error_24_grey)
                    .show();

            CameraLogger.logException("googleapi", new IllegalStateException(string));

            return;
        }

        DialogUtils.createDialog(context, R.string.cloud_settings_fragment_google_api_error_dialog_title, context.getString(R.string.cloud_settings_fragment_google_api_error_dialog_text_network), R.string.app_ok, null)
                .setOnDismissListener(new DismissAction(1))
                .setIcon(R.drawable.ic_baseline_error_24_grey)
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        Bundle args = this.requireArguments();
        this.systemId = args.getLong("systemId");
        this.credentials = (AccountInfo) BundleUtils.getParcelable(args, "credentials", AccountInfo.class);
        // False on a fresh start; after recreation it takes the value written by
        // onSaveInstanceState.
        this.googleActivityOpen = (savedInstanceState != null && savedInstanceState.getBoolean("googleActivityOpen"));

        Object shared = ApiClient.SHARED;
        // Client and executor are bound to the calling thread's looper; requireNonNull throws if
        // that thread has none.
        this.apiClient = new ApiClient(context, Objects.requireNonNull(Looper.myLooper()));
        this.apiClient.connect();

        this.handler = ExecutorFactory.forLooper(Objects.requireNonNull(Looper.myLooper()));

        // Registered in onCreate because AndroidX requires activity-result callers to be
        // registered before the fragment is started; results go to a TaggedWrapper around this
        // fragment.
        this.signInLauncher = (androidx.activity.result.ActivityResultLauncher) this.registerForActivityResult(new PermissionContract(1), new TaggedWrapper(5, this));
        this.clientId = context.getString(R.string.google_api_public_gdrive_client_id);
        AlarmController helper = new AlarmController(context, 1);
        this.helper = helper;
        this.helper.start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = requireContext();
        final View cloudSettingsFragmentLayout = inflater.inflate(R.layout.fragment_cloud_settings, container, false);
        final TextView cloudStatusText = (TextView) cloudSettingsFragmentLayout.findViewById(R.id.cloud_settings_fragment_cloud_status_textview);
        final String cloudStatusNoAccount = context.getString(R.string.cloud_settings_fragment_cloud_no_account);
        ImageButton clearImageButton = (ImageButton) cloudSettingsFragmentLayout.findViewById(R.id.cloud_settings_fragment_cloud_clear_imagebutton);
        clearImageButton.setOnClickListener(new ClearCloudClickListener(this, cloudStatusText, cloudStatusNoAccount, context));
        ((Button) cloudSettingsFragmentLayout.findViewById(R.id.cloud_settings_fragment_cloud_google_button)).setOnClickListener(new ClickHandler4(3, this));

        return cloudSettingsFragmentLayout;
    }

    @Override
    public final void onDestroy() {
        // Undoes onCreate's setup, stopping the helper and disconnecting the client before the
        // base class tears down.
        this.helper.stop();
        this.apiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActionBarHost activity = (ActionBarHost) this.requireActivity();
        // Only the fragment the host reports as current sets the title, so one resumed behind
        // another does not overwrite it.
        if (activity.getCurrentFragmentId() == this.getId()) {
            activity.setTitle(this.getString(R.string.cloud_settings_fragment_title));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves only the sign-in flag; systemId and credentials come back from the arguments in
        // onCreate.
        outState.putBoolean("googleActivityOpen", this.googleActivityOpen);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView cloudStatusText = (TextView) view.findViewById(R.id.cloud_settings_fragment_cloud_status_textview);
        Context context = this.requireContext();
        String cloudStatusNoAccount = context.getString(R.string.cloud_settings_fragment_cloud_no_account);
        MultiHolder handler = new MultiHolder(context, cloudStatusText, cloudStatusNoAccount, 6);
        // The reply goes to a MultiHolder holding the status view and no-account text, run through
        // the looper executor from onCreate.
        this.apiClient.requestCloudGet(this.credentials, this.systemId, handler, this.handler);
    }

    /**
     * Logs under "restapi" first, then shows the same message, built from result.describe(), in a
     * dialog; nothing happens without a context.
     */
    public final void showRestApiError(ApiResult result) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        int n = result.statusCode;
        String message = context.getString(R.string.cloud_settings_fragment_rest_api_apierror_text, result.describe());
        CameraLogger.logException("restapi", new IllegalStateException(message));
        new AlertDialog.Builder(context).setTitle(R.string.cloud_settings_fragment_rest_api_apierror_title).setMessage(message).setNeutralButton(R.string.app_ok, null).setOnDismissListener(new DismissAction(0)).setIcon(R.drawable.ic_baseline_error_24_grey).show();
    }

    /**
     * Shows a fixed transport-error dialog without logging; skipped when there is no context.
     */
    public final void showTransportError() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context).setTitle(R.string.cloud_settings_fragment_rest_api_transporterror_dialog_title).setMessage(R.string.cloud_settings_fragment_rest_api_tranporterror_dialog_text).setNeutralButton(R.string.app_ok, null).setOnDismissListener(new DismissAction(3)).setIcon(R.drawable.ic_baseline_error_24_grey).show();
    }

    /**
     * Sends the account's d0 value as authcode in a "cloudset" request to credentials.server,
     * along with the stored credentials and this fragment's systemId as targetId.
     */
    public static void sendCloudCredentials(CloudSettingsFragment cloudSettingsFragment, GoogleSignInAccount account) {
        String googles = account.Y;
        android.accounts.Account googleAccount = googles == null ? null : new android.accounts.Account(googles, "com.google");
        // A sign-in result with no Y value throws NullPointerException here, before any view
        // lookup or request.
        Objects.requireNonNull(googleAccount);
        String code = account.d0;
        Context context = cloudSettingsFragment.requireContext();
        View cloudSettingsFragmentLayout = cloudSettingsFragment.requireView();
        TextView cloudStatusText = (TextView) cloudSettingsFragmentLayout.findViewById(R.id.cloud_settings_fragment_cloud_status_textview);
        ApiClient apiClient = cloudSettingsFragment.apiClient;
        AccountInfo credentials = cloudSettingsFragment.credentials;
        long systemId = cloudSettingsFragment.systemId;
        SurfaceCallback handler = new SurfaceCallback(cloudSettingsFragment, context, cloudStatusText, 1);
        TaskExecutor executor = cloudSettingsFragment.handler;
        JSONObject json = new JSONObject();
        try {
            // systemId is the credentials' own id, while targetId is the systemId argument this
            // screen opened with. A put that throws is swallowed, so the request still goes out
            // without the keys after it.
            json.put("systemId", credentials.systemId);
            json.put("token", credentials.token);
            json.put("targetId", systemId);
            json.put("authcode", code);
            json.put("cloud", "google");
        } catch (Exception ex) {}
        // The reply is dispatched on the fragment's executor to a SurfaceCallback holding the
        // fragment, context and status view.
        apiClient.sendRequest(credentials.server, "cloudset", json, new ResponseDispatcher(executor, 29, handler));
    }
}
