package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.server.Drive;
import app.server.Server;

import enstone.camg.app.R;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The server and Drive replacements on loopback, with one account: a camera ("device") whose
 * cloud is Google Drive and a viewer ("remote"); the app's settings point at both replacements.
 */
final class DriveFixture implements AutoCloseable {
    static final String EMAIL = "owner@example.org";

    final Server server = Server.start(0);
    final Drive drive = Drive.start(server);
    final JSONObject device;
    final JSONObject viewer;
    /** The camera's name, the last folder of its Drive folder path. */
    final String deviceName;

    /** The two phones (camera and viewer) on the server, when made with them. */
    final Phones phones;

    DriveFixture() throws Exception {
        this(false);
    }

    /** With {@code withPhones} the account's camera and viewer are two phones of {@link Phones}. */
    DriveFixture(boolean withPhones) throws Exception {
        phones = withPhones ? new Phones(server, EMAIL) : null;
        device = withPhones ? phones.deviceLogin
                : call("device/login", new JSONObject().put("email", EMAIL).put("type", "device"));
        viewer = withPhones ? phones.viewerLogin
                : call("remote/login", new JSONObject().put("email", EMAIL).put("type", "remote"));
        deviceName = setCloud("google").getString("folder");
        network(true);
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREFS_NAME, 0).edit()
                .putString(ApiClient.KEY_SERVER_URL, server.baseUrl())
                .putString(ApiClient.KEY_DRIVE_URL, drive.baseUrl()).commit();
    }

    /**
     * The phone's network has internet access or none; when it comes back, the registered network
     * callbacks are told, as Android does.
     */
    static void network(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : online ? shadowOf(manager).getNetworkCallbacks() : java.util.Set.<ConnectivityManager.NetworkCallback>of()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
    }

    /** Drive path of a motion clip of the camera. */
    String clipPath(String name) {
        return "*GuardianCam/*cameras/" + deviceName + "/motion/" + name;
    }

    /** The camera links ("google") or unlinks ("") its cloud; answers the cloud settings. */
    JSONObject setCloud(String cloud) throws Exception {
        return call("device/cloudset", new JSONObject().put("systemId", device.getLong("systemId"))
                .put("token", device.getString("token")).put("targetId", device.getLong("systemId"))
                .put("cloud", cloud).put("authcode", "code"));
    }

    JSONObject call(String command, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + command).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
    }

    /** Stores the login as the app does after a login answer. */
    static void loginAs(JSONObject login, String style) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TaggedHolder4 store = (TaggedHolder4) new TaggedWrapper(new ApiInfo(app)).target;
        store.putLong(login.getLong("userId"), "user_id");
        store.putString("access_token", login.getString("token"));
        store.putString("user_ident", login.getString("ident"));
        store.putLong(login.getLong("systemId"), "system_id");
        store.putString("app_style", style);
        store.enqueueOrRun(() -> { }, Runnable::run);
    }

    /**
     * The viewer's start (made with phones): the camera phone comes online, the viewer opens it
     * from its device list, and the hub's recordings tab shows the cloud recordings.
     */
    arm openCloudRecordings() throws Exception {
        arm main = phones.viewerWithCameraOnline();
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        table.getChildAt(0).performClick();
        Phones.idleUntil(() -> Phones.hub(main) != null);
        Phones.tab(main, R.id.remote_single_device_fragment_menu_recordings_id);
        main.findViewById(R.id.remote_device_recordings_fragment_gdrive_button).performClick();
        idle();
        return main;
    }

    /** The folder of the user directory that the motion recorder writes its recordings to. */
    static File motionFolder() {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("usrdir"), "recordings/motion");
        dir.mkdirs();
        return dir;
    }

    /**
     * The camera switches its motion sensor on, as its screen does: Android starts the service
     * (the camera service bound as Android binds it), whose first cloud sync runs 10 s later.
     */
    void startMotionSensor() throws Exception {
        loginAs(device, "device");
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, CameraContext.class);
        CameraContext camera = Robolectric.buildService(CameraContext.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), camera.onBind(bind));
        smsf.setEnabled(app, true, true);
        Robolectric.buildService(smsf.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
    }

    /** Waits until the cloud recordings are loaded (the loading line gone) and show {@code rows} rows. */
    static void waitForList(Activity main, int rows) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.gdrive_recordings_fragment_recycleview);
        View loading = main.findViewById(R.id.gdrive_recordings_fragment_loading_linearlayout);
        waitFor(() -> loading.getVisibility() == View.GONE && list.getChildCount() == rows);
    }

    /**
     * Lets time pass until {@code done} holds: the clock moves on and the main looper runs, while
     * the replacements answer on their own threads.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // A real pause as well (Thread.sleep in the sandbox only moves the clock).
            TimeUnit.MILLISECONDS.sleep(10);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        drive.stop();
        server.stop();
    }
}
