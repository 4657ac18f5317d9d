package app.core;

import android.content.Context;

/** A text to share through the system's share sheet, from the given context. */
public class ShareRequest {
    public final Context context;
    public final String text;

    public ShareRequest(Context context, String text) {
        this.context = context;
        this.text = text;
    }
}
