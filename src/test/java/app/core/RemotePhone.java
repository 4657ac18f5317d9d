package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.server.Server;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Test support: this phone logged in as a viewer ("remote") on the server replacement, started
 * from the launcher as Android starts the app, and other phones of the accounts as plain server
 * calls.
 */
final class RemotePhone {
    static final String[] PERMISSIONS = {"android.permission.POST_NOTIFICATIONS", "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"};
    final Server server = Server.start(0);
    final Application app = RuntimeEnvironment.getApplication();
    JSONObject login;

    /** Posts {@code command} with the given keys and values; returns the answer's data. */
    JSONObject call(String command, Object... keysAndValues) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + command).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (answer.optBoolean("error")) {
                throw new IllegalStateException(answer.toString());
            }
            return answer.optJSONObject("data");
        }
    }

    /** Another phone of {@code email} logs in as a camera ("device") named {@code name}. */
    JSONObject camera(String email, String name) throws Exception {
        return call("login", "email", email, "type", "device", "displayName", name);
    }

    /** A share code of camera {@code camera} (its owner asks for it). */
    String shareCode(JSONObject camera) throws Exception {
        long id = camera.getLong("systemId");
        return call("device/systemshare-create", "systemId", id, "token", camera.getString("token"), "targetId", id)
                .getString("code");
    }

    /** This phone logs in as a viewer of {@code email}; the answer is stored as the app stores it. */
    RemotePhone loggedIn(String email) throws Exception {
        app.getSharedPreferences(ApiClient.PREFS_NAME, 0).edit()
                .putString(ApiClient.KEY_SERVER_URL, server.baseUrl()).commit();
        login = call("login", "email", email, "type", "remote", "displayName", "This phone");
        TaggedWrapper settings = new TaggedWrapper(new ApiInfo(app));
        TaggedHolder4 store = (TaggedHolder4) settings.target;
        store.putLong(login.getLong("userId"), "user_id");
        store.putString("access_token", login.getString("token"));
        store.putString("user_ident", login.getString("ident"));
        store.putLong(login.getLong("systemId"), "system_id");
        store.putString("app_style", "remote");
        settings.dispatch();
        return this;
    }

    /** The user already granted the permissions that the pre-main step asks for. */
    RemotePhone withPermissions() {
        Shadows.shadowOf(app).grantPermissions(PERMISSIONS);
        return this;
    }

    /** Starts the app from the launcher and follows the screens it opens; returns the one that stays. */
    Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(Robolectric.buildActivity(InitialActivity.class, launcher).setup().get());
    }

    static Activity follow(Activity activity) throws Exception {
        Intent next;
        while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup();
            activity = screen.get();
        }
        return activity;
    }

    /** The last screen that {@link #follow} opened. */
    static org.robolectric.android.controller.ActivityController<? extends Activity> screen;

    /** Runs the main looper until {@code done} holds, while the app's threads talk to the server. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The texts that {@code view} shows, one a line. */
    static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        StartScreen.texts(view, out);
        return out.toString();
    }

    void stop() {
        server.stop();
    }
}
