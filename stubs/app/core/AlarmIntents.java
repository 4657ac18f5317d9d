// Stand-in for a renamed static helper of AndroidX WorkManager (CommandHandler.writeWorkGenerationalId).
package app.core;

import android.content.Intent;

/** Puts the id of a work item into an alarm intent. */
public final class AlarmIntents {

    private AlarmIntents() {
    }

    /** Writes the work spec id and generation as intent extras. */
    public static Intent putSessionInfo(Intent intent, SessionInfo id) {
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId);
        intent.putExtra("KEY_WORKSPEC_GENERATION", id.generation);
        return intent;
    }
}
