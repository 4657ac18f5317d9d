// Stand-in for a renamed class of Material components: EndCompoundLayout (the end icon area of a TextInputLayout).
package app.core;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

public class IconLayout {
    public final CheckableImageButton iconView;
    public View.OnLongClickListener iconLongClickListener;

    public IconLayout(CheckableImageButton iconView) {
        this.iconView = iconView;
    }
}
