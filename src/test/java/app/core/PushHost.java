package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.server.Server;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * What the tests stand in for: the push host, which hands messages and tokens to the app's
 * messaging service as Firebase does, and a phone's login on the server replacement.
 */
final class PushHost {
    private PushHost() {
    }

    /** Posts a command to the server replacement; returns the answer's data. */
    static JSONObject call(Server server, String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        return answer.optJSONObject("data");
    }

    /** Logs a new phone of {@code style} into the account of {@code email} on the server. */
    static JSONObject login(Server server, String email, String style) throws Exception {
        return call(server, style + "/login", new JSONObject().put("email", email).put("type", style));
    }

    /**
     * Logs this phone in as the login screens do: the server's answer stored in the settings. The
     * phone is online (its network has internet access).
     */
    static JSONObject loginThisPhone(Server server, String email, String style) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
        app.getSharedPreferences(ApiClient.PREFS_NAME, 0).edit().putString(ApiClient.KEY_SERVER_URL, server.baseUrl()).commit();
        JSONObject login = login(server, email, style);
        settings(Map.of("user_id", login.getLong("userId"), "access_token", login.getString("token"),
                "user_ident", login.getString("ident"), "system_id", login.getLong("systemId"), "app_style", style));
        return login;
    }

    /** Writes settings of this phone (Long, String or Boolean values) and waits for the commit. */
    static void settings(Map<String, Object> values) throws Exception {
        TaggedWrapper prefs = new TaggedWrapper(new ApiInfo(RuntimeEnvironment.getApplication()));
        TaggedHolder4 store = (TaggedHolder4) prefs.target;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getValue() instanceof Long) {
                store.putLong((Long) e.getValue(), e.getKey());
            } else if (e.getValue() instanceof Boolean) {
                store.putBoolean(e.getKey(), (Boolean) e.getValue());
            } else {
                store.putString(e.getKey(), (String) e.getValue());
            }
        }
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        prefs.dispatchOn(done::countDown, Runnable::run);
        done.await();
    }

    /** Hands a data message to the messaging service as Firebase does; returns when it is handled. */
    static AsyncMessagingService push(Map<String, String> data) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("from", "sender");
        intent.putExtra("google.priority", "high");
        intent.putExtra("google.sent_time", System.currentTimeMillis());
        data.forEach(intent::putExtra);
        return deliver(intent);
    }

    /** Issues a new registration token to the app, as Firebase does. */
    static AsyncMessagingService newToken(String token) {
        return deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
    }

    private static AsyncMessagingService deliver(Intent intent) {
        AsyncMessagingService service = Robolectric.buildService(AsyncMessagingService.class, intent)
                .create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        return service;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static boolean waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}
