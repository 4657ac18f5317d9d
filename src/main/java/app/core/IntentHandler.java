package app.core;

import android.content.Intent;

/** Handles one incoming intent, for example a push message or an activity result. */
public interface IntentHandler {

    void handle(Intent intent);
}
