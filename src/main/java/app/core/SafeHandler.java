/*
 * A handler that reports failures. processMessage reads a handler flag and then lets every
 * throwable propagate again. handleMessage catches Exceptions, reports them under its label
 * through the shared parser and does not rethrow.
 */
package app.core;

import android.os.Looper;
import android.os.Message;

public final class SafeHandler extends BaseHandler {
    public SafeHandler(Looper looper, int i) {
        super(looper, i);
    }

    @Override
    public final void processMessage(Message message) {
        try {
            super.processMessage(message);
        } catch (Throwable th) {
            ParcelFieldCodec googleApiRequirements = ServiceContainer.DEFAULT.logger;
            if (ServiceContainer.DEFAULT.jsonParser.mode != null) {
                try {
                    ((Boolean) HandlerFlags.DEFAULT.value()).booleanValue();
                } catch (IllegalStateException unused) {
                }
            }
            // Rethrowing keeps the failure visible to the caller of processMessage.
            throw th;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            ServiceContainer.DEFAULT.jsonParser.report("AdMobHandler.handleMessage", e);
        }
    }
}
