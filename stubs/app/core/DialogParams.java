// Stand-in for a renamed class of AndroidX appcompat: AlertController.AlertParams.
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * What an alert dialog builder collected before the dialog is made: title or custom title view,
 * icon, list adapter with its click listener and checked item, and a key listener.
 */
public class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public View customTitleView;
    public Drawable icon;
    public Object adapter;
    public boolean isSingleChoiceItems;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnKeyListener onKeyListener;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
