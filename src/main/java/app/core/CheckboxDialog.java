package app.core;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import enstone.camg.app.R;

/**
 * Content of a confirmation dialog with one check box (the logout dialog asks with it whether the
 * user data is deleted too). The click handler finds the box in {@link #view} by its id.
 */
public class CheckboxDialog {
    public final LinearLayout view;
    public final CheckBox checkBox;

    public CheckboxDialog(Context context, CharSequence label) {
        this.view = new LinearLayout(context);
        this.view.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        this.view.setPadding(pad, pad / 2, pad, 0);
        this.checkBox = new CheckBox(context);
        this.checkBox.setId(R.id.checkboxdialog_checkbox);
        this.checkBox.setText(label);
        this.view.addView(this.checkBox);
    }
}
