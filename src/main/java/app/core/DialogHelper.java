package app.core;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The permission explanation dialogs of the remote settings. */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** A dialog builder with a title, a message and one button; the caller sets the icon and shows it. */
    public static AlertDialog.Builder createDialog(Context context, int titleRes, CharSequence message, int buttonRes,
            DialogInterface.OnClickListener onClick) {
        return DialogUtils.createDialog(context, titleRes, message, buttonRes, onClick);
    }

    /** The introduction followed by the explanation of one permission (a string resource). */
    public static String formatPermissionMessage(Context context, int explanationRes, CharSequence introduction) {
        return DialogUtils.appendString(context, explanationRes, introduction);
    }

    /** first followed by second, e.g. a line and its line break. */
    public static String joinLines(String first, String second) {
        return first + second;
    }
}
