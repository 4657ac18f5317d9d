package app.core;

import android.content.Context;
import android.media.Image;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The image analyzer of the QR code login ({@link QrCodeLoginFragment#resultHandler}, TypedWrapper
 * kind 15): each camera image goes through the fragment's barcode scanner; the first QR code that
 * holds a login code (the JSON {@code {key, code}} that the QR code viewer shows) stops the camera
 * and is sent to the server with the login request, answered in DispatchTask2 (LoginData). Other
 * codes are passed over and the scan goes on.
 */
public final class QrLoginScan {
    /** The key of the viewer's QR code (DispatchTask2, where the code is drawn). */
    static final String LOGIN_KEY = "UjkeOl9pbh0!";

    private QrLoginScan() {
    }

    /** Scans one camera image of the fragment's analysis; closes it when done. */
    public static void analyze(QrCodeLoginFragment fragment, Image image) {
        if (!scanning(fragment)) {
            image.close();
            return;
        }
        fragment.barcodeScanner.process(image).addOnCompleteListener(fragment.callbackExecutor, (ValueWrapper.Listener) task -> {
            try {
                if (task.isSuccessful() && scanning(fragment)) {
                    for (Object barcode : (List) task.getResult()) {
                        String code = loginCode(((Barcode) barcode).getRawValue());
                        if (code != null) {
                            logIn(fragment, code);
                            return;
                        }
                    }
                }
            } finally {
                image.close();
            }
        });
    }

    /** The login code of a QR code's text, or null when it holds none. */
    static String loginCode(String text) {
        try {
            Object value = new JSONTokener(text == null ? "" : text).nextValue();
            if (value instanceof JSONObject && LOGIN_KEY.equals(((JSONObject) value).optString("key"))) {
                String code = ((JSONObject) value).optString("code");
                return code.isEmpty() ? null : code;
            }
        } catch (JSONException e) {
            // Not a login code.
        }
        return null;
    }

    /** While the camera of a shown fragment is bound. */
    private static boolean scanning(QrCodeLoginFragment fragment) {
        return fragment.isAttached() && fragment.scanController != null;
    }

    /** Stops the camera and logs in with the code as a system of the fragment's type. */
    private static void logIn(QrCodeLoginFragment fragment, String code) {
        fragment.scanController.unbindAll();
        fragment.scanController = null;
        JSONObject body = new JSONObject();
        try {
            body.put("code", code);
        } catch (JSONException ignored) {
        }
        Context context = fragment.requireHostContext();
        ResponseDispatcher answer = new ResponseDispatcher(fragment, 9, context);
        fragment.looperHandler.sendRequest(fragment.systemType, "login", body, new ModalTask(fragment.callbackExecutor, 0, answer));
    }
}
