// Stand-in for a renamed class of the bundled AppCompat (AlertController): the parts of an alert dialog.
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Holds the title, icon, list and buttons of one alert dialog. Views are null until the dialog
 * content is installed; setters on the builder side write the plain fields.
 */
public final class DialogController {
    public final Context context;
    public final DialogInterface dialog;
    /** Posts button clicks; message 1 dismisses the dialog given as obj. */
    public final Handler handler;
    public CharSequence title;
    public View customTitleView;
    public TextView titleView;
    public Drawable icon;
    public ImageView iconView;
    public Button button;
    public ListView listView;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public int listLayout;
    public int listItemLayout = android.R.layout.select_dialog_item;
    public int singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;

    public DialogController(Context context, DialogInterface dialog) {
        this.context = context;
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
                return true;
            }
            return false;
        });
    }
}
