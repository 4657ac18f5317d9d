package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import enstone.camg.app.R;

import java.util.Locale;

/**
 * The Google login screen. The Google sign-in activity is started through {@link #launcher}
 * (Dispatcher2 launches the intent of the sign-in client once it is ready); the REST login that
 * follows is answered in DispatchTask2 (ResponseDispatcher kind 8): on success the account is
 * stored in {@link #prefs} under the chosen {@link #systemType}, the login is logged in
 * {@link #logs} and the parent gets the {@link #LOG_TAG} result. While a login runs,
 * {@link #busy} is set and a progress indicator shows.
 */
public class DebugFragment extends BaseFragment {
    /** Class tag of the log lines. */
    public static final String tag;
    /** Result key the parent gets once the login is stored. */
    public static final String LOG_TAG;

    static {
        String simpleName = DebugFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        tag = simpleName;
        LOG_TAG = DialogUtils.join("", simpleName, "-loggingaccepted");
    }

    public ApiInfo apiInfo;
    /** Login store: the account is written to its editor after a successful login. */
    public TaggedWrapper prefs;
    /** "device" or "remote", from the arguments. */
    public String systemType;
    /** App style stored with the login; the same as {@link #systemType}. */
    public String appStyle;
    public AlarmController logs;
    public TaskExecutor executor;
    public androidx.activity.result.ActivityResultLauncher launcher;
    public boolean busy;

    /** Shows why the sign-in could not go on and lets the user try again. */
    public static void showError(DebugFragment fragment, Exception e) {
        fragment.busy = false;
        fragment.updateProgress();
        Context context = fragment.getHostContext();
        if (context == null) {
            return;
        }
        String message = context.getString(R.string.google_login_fragment_rest_api_apierror_text, String.valueOf(e.getMessage()));
        CameraLogger.logError("googlelogin", e);
        new AlertDialog.Builder(context)
                .setTitle(R.string.google_login_fragment_rest_api_apierror_title)
                .setMessage(message)
                .setNeutralButton(R.string.app_ok, null)
                .setIcon(R.drawable.ic_baseline_error_24_grey)
                .show();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Context context = this.requireHostContext();
        this.apiInfo = new ApiInfo(context);
        this.apiInfo.open();
        this.prefs = new TaggedWrapper(this.apiInfo);
        this.systemType = this.requireArgs().getString("systemType");
        this.appStyle = this.systemType;
        this.executor = DialogUtils.newCallbackExecutor();
        this.logs = new AlarmController(context, 1);
        this.logs.start();
        this.busy = false;
        // The sign-in activity's answer: a refused or failed sign-in shows its error; an account
        // goes on to the REST login, which keeps the screen busy until it answers.
        this.launcher = this.registerForActivityResult(new PermissionContract(1), result -> {
            ValueWrapper task = Ph1.b(((androidx.activity.result.ActivityResult) result).getData());
            try {
                task.get(ApiError.class);
            } catch (ApiError e) {
                showError(this, e);
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_login_google, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        updateProgress();
    }

    @Override
    public final void onDestroy() {
        this.logs.stop();
        super.onDestroy();
    }

    /**
     * An error dialog of the REST login went away (kind 2 after a transport error, 3 after an API
     * error): the login is over and the user may try again.
     */
    public final void onErrorDialogDismissed(int kind) {
        this.busy = false;
        updateProgress();
    }

    /** Shows the progress indicator while {@link #busy}. */
    public final void updateProgress() {
        View view = this.getView();
        if (view != null) {
            view.findViewById(R.id.google_login_fragment_progressbar).setVisibility(this.busy ? View.VISIBLE : View.GONE);
        }
    }
}
