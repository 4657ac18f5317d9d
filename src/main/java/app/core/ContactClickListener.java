package app.core;

import android.content.Context;
import android.content.Intent;

import java.util.function.Consumer;

import enstone.camg.app.R;

/**
 * Fills each mail intent offered by the "contact me" chooser of the about screen: the app name as
 * subject and the given body (for example the warning summary "Wrn: 2(a,b)") as text.
 */
public final class ContactClickListener implements Consumer<Intent> {
    public final Context context;
    public final String body;

    public ContactClickListener(Context context, String body) {
        this.context = context;
        this.body = body;
    }

    @Override
    public void accept(Intent intent) {
        intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, this.body);
    }
}
