package app.core;

import android.content.Context;

/**
 * What the cloud settings screen updates after a Drive logout: the fragment, the account text view
 * and the text it shows when no account is linked.
 */
public final class CloudViewHolder {
    public final Object fragment;
    public final Object view;
    public final CharSequence text;
    public final Context context;

    public CloudViewHolder(Object fragment, Object view, CharSequence text, Context context) {
        this.fragment = fragment;
        this.view = view;
        this.text = text;
        this.context = context;
    }
}
