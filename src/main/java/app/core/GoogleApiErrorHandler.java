/*
 * A handler that, on message 1, checks the services availability code and, for codes 1, 2, 3 or 9,
 * shows an error notification with an optional pending intent.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

public final class GoogleApiErrorHandler extends BaseHandler {
    public final AvailabilityChecker apiAvailability;
    public final Context appContext;

    public GoogleApiErrorHandler(AvailabilityChecker checker, Context context) {
        // Binds to the constructing thread's looper, or to the main looper if that thread has
        // none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.apiAvailability = checker;
        // Only the application context is kept, so the handler holds no reference to a
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    public final void handleMessage(Message message) {
        if (message.what == 1) {
            int i = ServiceVersion.code;
            AvailabilityChecker checker = this.apiAvailability;
            Context context = this.appContext;
            int c = checker.checkAvailability(context, i);
            int i2 = PlayServicesInstallCheck.NO_FLAGS;
            if (c == 1 || c == 2 || c == 3 || c == 9) {
                Intent intent = checker.getErrorIntent(context, c, "");
                // If there is no error intent, the notification is shown without a PendingIntent;
                // otherwise FLAG_UPDATE_CURRENT updates any existing pending intent with request
                // code 0.
                checker.showErrorNotification(context, c, intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntentFlags.extraFlags | PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }
}
