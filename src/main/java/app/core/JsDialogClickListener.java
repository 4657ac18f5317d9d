/*
 * Button listener for a WebView JavaScript dialog: kind 0 cancels the JsResult and any other kind
 * confirms it, whichever button index the dialog reports.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsDialogClickListener(JsResult r, int n) {
        this.kind = n;
        this.result = r;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0: {
                this.result.cancel();
                return;
            }
            default: {
                this.result.confirm();
            }
        }
    }
}
