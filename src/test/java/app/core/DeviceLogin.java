package app.core;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.server.Server;

import org.json.JSONObject;

/** Test support: a phone logged in as camera ("device") on the server replacement. */
final class DeviceLogin {
    private DeviceLogin() {
    }

    /** Creates the account with the server's login command and stores the answer as the app does. */
    static JSONObject login(Context context, Server server, String email) throws Exception {
        context.getSharedPreferences(ApiClient.PREFS_NAME, 0).edit()
                .putString(ApiClient.KEY_SERVER_URL, server.baseUrl()).commit();
        JSONObject data = post(server.baseUrl() + "/device/login",
                new JSONObject().put("type", "device").put("email", email)).getJSONObject("data");
        TaggedWrapper prefs = new TaggedWrapper(new ApiInfo(context));
        TaggedHolder4 store = (TaggedHolder4) prefs.target;
        store.putLong(data.getLong("userId"), "user_id");
        store.putString("access_token", data.getString("token"));
        store.putString("user_ident", data.getString("ident"));
        store.putLong(data.getLong("systemId"), "system_id");
        store.putString("app_style", "device");
        prefs.dispatch();
        return data;
    }

    static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
