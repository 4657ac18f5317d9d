package app.core;

import android.content.Context;
import android.content.Intent;

/** Intents of the device-side notifications. */
public final class IntentBuilder {

    private IntentBuilder() {
    }

    /** An intent that opens the device main screen at the page ("motionSensor", ...). */
    public static Intent make(Context context, String page) {
        return adm.intentFor(context, page);
    }
}
