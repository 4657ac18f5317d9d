package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.camera2.CameraManager;
import android.os.IBinder;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.server.Server;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * Test support: a phone logged in on the server replacement, with a camera whose stand-in shows
 * a picture the test draws (its tests run in Robolectric's native graphics mode, where the
 * stand-in's BitmapFactory decodes the picture); services are created the way Android would on the intents the app
 * sends (Robolectric records them only).
 */
final class MotionPhone {
    final Application app = RuntimeEnvironment.getApplication();
    final JSONObject login;
    final File picture;

    MotionPhone(Server server, String style) throws Exception {
        app.getSharedPreferences(ApiClient.PREFS_NAME, 0).edit().putString(ApiClient.KEY_SERVER_URL, server.baseUrl()).commit();
        login = post(server.baseUrl() + "/" + style + "/login", new JSONObject().put("type", style).put("email", "owner@example.org"))
                .getJSONObject("data");
        TaggedWrapper prefs = new TaggedWrapper(new ApiInfo(app));
        TaggedHolder4 store = (TaggedHolder4) prefs.target;
        store.putLong(login.getLong("userId"), "user_id");
        store.putString("access_token", login.getString("token"));
        store.putString("user_ident", login.getString("ident"));
        store.putLong(login.getLong("systemId"), "system_id");
        store.putString("app_style", style);
        prefs.dispatch();
        if (style.equals("remote")) {
            // Granted on an earlier start: the remote style's pre-main step (arpm) asks for nothing.
            shadowOf(app).grantPermissions(RemotePhone.PERMISSIONS);
        }
        idle();
        // Binds reach only the services that run (bindable): a bind to any other finds nothing.
        ComponentName none = new ComponentName(app, "none");
        shadowOf(app).setComponentNameAndServiceForBindService(none, null);
        shadowOf(app).declareComponentUnbindable(none);
        // The phone's back camera, and the picture it sees.
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        picture = new File(app.getCacheDir(), "camera.png");
        draw(0x202020);
        app.getSharedPreferences(CameraSensor.PREFS_NAME, 0).edit().putString(CameraSensor.KEY_IMAGE_FILE, picture.getPath()).commit();
        // The motion sensor runs in the app's :ms process, whose start loads OpenCV
        // (BaseApplication); Robolectric runs every component in the main process.
        org.opencv.android.OpenCVLoader.initDebug();
    }

    /** The camera sees a grey room with a box of the given colour in it. */
    void draw(int boxColour) throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, x > 16 && x < 40 && y > 10 && y < 30 ? boxColour : 0x202020);
            }
        }
        ImageIO.write(image, "png", picture);
    }

    /** Creates and starts the service of the next intent the app started, as Android would. */
    <T extends Service> T startNext(Class<T> cls) {
        Intent intent;
        do {
            // Robolectric lists the binds among the started services; a start carries "en".
            intent = shadowOf(app).getNextStartedService();
            if (intent == null) {
                throw new AssertionError("not started: " + cls.getSimpleName());
            }
        } while (!cls.getName().equals(intent.getComponent().getClassName()) || !intent.hasExtra("en"));
        T service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
        bindable(cls, service);
        idle();
        return service;
    }

    /** Creates a service that the app binds to and lets the binding reach it. */
    <T extends Service> T bound(Class<T> cls) {
        T service = Robolectric.buildService(cls).create().get();
        bindable(cls, service);
        return service;
    }

    /**
     * Binds to the running service reach it, those made while it did not run as well (Android
     * connects them once it runs).
     */
    private void bindable(Class<? extends Service> cls, Service service) {
        Intent intent = new Intent(app, cls);
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            if (c instanceof ConnectionState && ((ConnectionState) c).enabled && ((ConnectionState) c).binder == null
                    && intent.filterEquals(((ConnectionState) c).lastIntent)) {
                c.onServiceConnected(intent.getComponent(), binder);
            }
        }
    }

    /** Lets the phone run for a while: the camera takes pictures, the threads do their work. */
    static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        Thread.sleep(100);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
