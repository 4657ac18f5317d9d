// Stand-in for a renamed class of AndroidX appcompat: AlertDialog.
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

/**
 * An alert dialog. controller holds its title, icon, list and buttons.
 */
public class AlertDialogBuilder2 extends Dialog {
    public final DialogController controller;

    public AlertDialogBuilder2(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        this.controller = new DialogController(getContext(), this);
    }

    /**
     * A full resource id (package byte set) is used as it is; otherwise the theme's
     * alertDialogTheme attribute is used.
     */
    public static int resolveDialogTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xFF) >= 1) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }
}
