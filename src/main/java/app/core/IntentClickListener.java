/*
 * Dialog button listener that launches its intent for result with request code 2, then dismisses
 * the dialog. Mode 0 casts target to GoogleApiActivity and calls startActivityForResult; any other
 * mode casts it to IntentLauncher, so target must match mode or ClassCastException follows. A null
 * intent launches nothing. A missing handler activity is caught, and finally dismisses the dialog
 * even when another exception escapes.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class IntentClickListener implements DialogInterface.OnClickListener
{
    public final int mode;
    public final Object target;
    public final Intent intent;

    public IntentClickListener(Intent intent, Object target, int mode)
    {
        this.mode = mode;
        this.intent = intent;
        this.target = target;
    }

    public final void launchIntent()
    {
        switch (mode) {
            default:
                final Intent googleIntent = intent;
                if (googleIntent != null) {
                    ((IntentLauncher)target).launchForResult(2, googleIntent);
                }
                return;

            case 0:
                final Intent activityIntent = intent;
                if (activityIntent != null) {
                    ((GoogleApiActivity)target).startActivityForResult(activityIntent, 2);
                }
                return;
        }
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, int n) {
        try {
            this.launchIntent();
        }
        catch (ActivityNotFoundException ex) {
            // No activity handles the intent; the dialog is still dismissed.
            Build.FINGERPRINT.contains("generic");
        }
        finally {
            dialogInterface.dismiss();
        }
    }
}
