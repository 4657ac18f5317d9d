package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.server.Server;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Test helper: a phone logged in as "remote" against the server replacement, started from the launcher. */
final class RemotePhone {
    final Server server;
    JSONObject login;

    RemotePhone(Server server) {
        this.server = server;
    }

    /** Posts a command to the server as the app would; returns the answer's data. */
    JSONObject call(String path, Object... kv) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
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

    /** Logs {@code email} in as a system of {@code type} on the server. */
    JSONObject loginOnServer(String email, String type, String name) throws Exception {
        return call("login", "email", email, "type", type, "displayName", name);
    }

    /** Logs this phone in as "remote" of {@code email} and stores the answer as the app does. */
    RemotePhone loggedIn(String email) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(ApiClient.PREFS_NAME, 0).edit()
                .putString(ApiClient.KEY_SERVER_URL, server.baseUrl()).commit();
        login = loginOnServer(email, "remote", "This phone");
        TaggedWrapper settings = new TaggedWrapper(new ApiInfo(context));
        TaggedHolder4 store = (TaggedHolder4) settings.target;
        store.putLong(login.getLong("userId"), "user_id");
        store.putString("access_token", login.getString("token"));
        store.putString("user_ident", login.getString("ident"));
        store.putLong(login.getLong("systemId"), "system_id");
        store.putString("app_style", "remote");
        settings.dispatch();
        return this;
    }

    /** Starts the launcher and follows the screens it starts; returns the one that stays. */
    static Activity launch(Intent launcherIntent) throws Exception {
        Activity activity = Robolectric.buildActivity(InitialActivity.class, launcherIntent).setup().get();
        return follow(activity);
    }

    static Activity follow(Activity activity) throws Exception {
        Intent next;
        while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        return activity;
    }

    /** Runs the main looper until {@code done} holds (the app's REST thread answers meanwhile). */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }
}
