package app.core;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

import app.server.Server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;

/**
 * Test side of a phone: points the app at the server replacement and, for tests that need a
 * logged-in phone, makes the account with the server's login command and stores the answer as
 * the login screens store it (DispatchTask2, case of the login answer).
 */
public final class TestPhone {
    private TestPhone() {
    }

    /** Points the app's server address setting at {@code server}. */
    public static void useServer(Server server) {
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREFS_NAME, 0).edit()
                .putString(ApiClient.KEY_SERVER_URL, server.baseUrl()).commit();
    }

    /** Calls REST command {@code command} of {@code scope} as the app does; answers the whole reply. */
    public static JSONObject call(Server server, String scope, String command, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + scope + "/" + command).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Logs this phone in as {@code style} ("device" or "remote") of the account {@code email}
     * (made on first use) and stores the login; answers it.
     */
    public static AccountInfo logIn(Server server, String email, String style) throws Exception {
        useServer(server);
        JSONObject data = call(server, style, "login", new JSONObject().put("email", email)).getJSONObject("data");
        Context context = RuntimeEnvironment.getApplication();
        TaggedHolder4 store = (TaggedHolder4) new TaggedWrapper(new ApiInfo(context)).target;
        store.putLong(data.getLong("userId"), "user_id");
        store.putString("access_token", data.getString("token"));
        store.putString("user_ident", data.getString("ident"));
        store.putLong(data.getLong("systemId"), "system_id");
        store.putString("app_style", style);
        store.enqueueOrRun(null, null);
        return new AccountInfo(data.getLong("userId"), data.getLong("systemId"), data.getString("token"), style);
    }

    /** A PNG file of the QR code of {@code text}, as the camera would see it on another phone's screen. */
    public static File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage picture = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                picture.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        return file;
    }

    /** A camera of {@code email} logs in and asks for a login code; answers the code. */
    public static String loginCodeOfNewCamera(Server server, String email) throws Exception {
        JSONObject camera = call(server, "device", "login", new JSONObject().put("email", email)).getJSONObject("data");
        return call(server, "device", "cd-generate",
                new JSONObject().put("systemId", camera.getLong("systemId")).put("token", camera.getString("token")))
                .getJSONObject("data").getString("code");
    }

    /** This phone's camera (allowed) sees the login QR code of {@code code}. */
    public static void cameraSees(Context app, String code) throws Exception {
        String text = new JSONObject().put("key", QrLoginScan.LOGIN_KEY).put("code", code).toString();
        app.getSharedPreferences(FrameCamera.PREFS_NAME, 0).edit()
                .putString(FrameCamera.KEY_IMAGE_FILE, qrImage(text).getPath()).commit();
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Runs the main looper until {@code done} holds (answers from the server come on other threads). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
