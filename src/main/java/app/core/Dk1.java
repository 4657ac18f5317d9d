package app.core;

import android.content.Context;

import java.util.List;

/** The camera permission checks of the QR login screen. */
public final class Dk1 {

    private Dk1() {
    }

    /** The permissions the QR scanner needs. */
    public static List<String> b() {
        return PermissionChecker.cameraPermissions();
    }

    /** True while a permission of b() is not granted. */
    public static boolean f(Context context) {
        return PermissionChecker.needsCameraPermission(context);
    }
}
