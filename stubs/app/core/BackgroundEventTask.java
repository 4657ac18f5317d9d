// Stand-in for an unattributed android.os.AsyncTask subclass bound to a TaggedHolder3.
package app.core;

import android.os.AsyncTask;

/** Background work for a holder; subclasses implement doInBackground. */
public abstract class BackgroundEventTask extends AsyncTask {
    public final TaggedHolder3 holder;

    public BackgroundEventTask(TaggedHolder3 holder) {
        this.holder = holder;
    }
}
