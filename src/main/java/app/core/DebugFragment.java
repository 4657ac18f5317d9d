package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import enstone.camg.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Google login screen. Once shown it starts the Google sign-in ({@link #signIn()}): the
 * sign-in activity is started through {@link #launcher} (Dispatcher2 launches the intent of the
 * sign-in client once it is ready); the chosen account is sent to the server with the REST login
 * ({@link #logIn}), which is answered in DispatchTask2 (ResponseDispatcher kind 8): on success
 * the account is stored in {@link #prefs} under the chosen {@link #systemType}, the login is logged in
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
    /** Client of the REST login. */
    public ApiClient client;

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
                .setOnDismissListener(new DebugDismissListener(fragment, 1))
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
        this.client = new ApiClient(context, Objects.requireNonNull(Looper.myLooper()));
        this.client.connect();
        this.busy = false;
        // The sign-in activity's answer: a refused or failed sign-in shows its error; an account
        // goes on to the REST login, which keeps the screen busy until it answers.
        this.launcher = this.registerForActivityResult(new PermissionContract(1), result -> {
            ValueWrapper task = Ph1.b(((androidx.activity.result.ActivityResult) result).getData());
            try {
                logIn((GoogleSignInAccount) task.get(ApiError.class));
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
        if (savedState == null) {
            signIn();
        }
    }

    @Override
    public final void onDestroy() {
        this.logs.stop();
        this.client.disconnect();
        super.onDestroy();
    }

    /**
     * Starts the Google sign-in for the e-mail address and a server auth code of the account; the
     * sign-in activity opens once the client is ready (Dispatcher2).
     */
    public final void signIn() {
        if (this.busy) {
            return;
        }
        this.busy = true;
        updateProgress();
        Context context = requireHostContext();
        ArrayList<Scope> scopes = new ArrayList<>(GoogleSignInOptions.h0.q);
        scopes.add(GoogleSignInOptions.j0);
        String clientId = context.getString(R.string.google_api_public_gdrive_client_id);
        SignInClient signInClient = SignInClients.create(context, new GoogleSignInOptions(3, scopes, null, false, true,
                false, clientId, null, new HashMap<>(), null));
        signInClient.startRequest().addListener(new Dispatcher2(signInClient, 8, this));
    }

    /** Logs the signed-in account in as a system of {@link #systemType}. */
    public final void logIn(GoogleSignInAccount account) {
        JSONObject body = new JSONObject();
        try {
            body.put("email", account.Y);
            body.put("authcode", account.d0);
        } catch (JSONException ignored) {
        }
        ResponseDispatcher answer = new ResponseDispatcher(this, 8, requireHostContext());
        this.client.sendRequest(this.systemType, "login", body, new ModalTask(this.executor, 0, answer));
    }

    /**
     * An error dialog went away (kind 1 after a failed sign-in, 2 after a transport error, 3 after
     * an API error): the login is over and the user is back at the login choice to try again.
     */
    public final void onErrorDialogDismissed(int kind) {
        this.busy = false;
        updateProgress();
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /** Shows the progress indicator while {@link #busy}. */
    public final void updateProgress() {
        View view = this.getView();
        if (view != null) {
            view.findViewById(R.id.google_login_fragment_progressbar).setVisibility(this.busy ? View.VISIBLE : View.GONE);
        }
    }
}
