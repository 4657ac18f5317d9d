package app.core;

import android.content.Context;
import android.widget.Toast;

/** Short on-screen notes of the verbose update checks. */
public final class DebugToast {

    private DebugToast() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
