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

    /**
     * The phone's cameras: a back camera "0" and a front camera "1" in camera2, the camera
     * permission granted, the stand-in's picture (a 64x48 image, left half red) named by its
     * setting, and the camera service bound as Android binds it. Returns the service.
     */
    static CameraContext cameras(Context context) throws Exception {
        android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager)
                context.getSystemService(Context.CAMERA_SERVICE);
        for (int i = 0; i < 2; i++) {
            android.hardware.camera2.CameraCharacteristics chars =
                    org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
            org.robolectric.shadows.ShadowCameraCharacteristics shadow = org.robolectric.shadow.api.Shadow.extract(chars);
            shadow.set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, i == 0
                    ? android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK
                    : android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT);
            shadow.set(android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION, i == 0 ? 90 : 270);
            org.robolectric.Shadows.shadowOf(manager).addCamera(String.valueOf(i), chars);
        }
        org.robolectric.Shadows.shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.CAMERA);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, 0xff0000);
            }
        }
        java.io.File file = java.io.File.createTempFile("camera", ".png");
        file.deleteOnExit();
        javax.imageio.ImageIO.write(image, "png", file);
        context.getSharedPreferences(CameraSensor.PREFS_NAME, 0).edit()
                .putString(CameraSensor.KEY_IMAGE_FILE, file.getPath()).commit();
        CameraContext service = org.robolectric.Robolectric.buildService(CameraContext.class).create().get();
        android.content.Intent bind = new android.content.Intent(context, CameraContext.class);
        org.robolectric.Shadows.shadowOf((android.app.Application) context).setComponentNameAndServiceForBindServiceForIntent(
                bind, bind.getComponent(), service.onBind(bind));
        return service;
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
