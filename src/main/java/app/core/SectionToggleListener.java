package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows or hides one section of a settings screen when its header icon is clicked; the icon
 * turns to point down while the section is open. {@link #kind} tells which section it is.
 */
public class SectionToggleListener implements View.OnClickListener {
    public final LinearLayout section;
    public final ImageView icon;
    public final int kind;

    public SectionToggleListener(LinearLayout section, ImageView icon, int kind) {
        this.section = section;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean open = this.section.getVisibility() != View.VISIBLE;
        this.section.setVisibility(open ? View.VISIBLE : View.GONE);
        this.icon.setRotation(open ? 180f : 0f);
    }
}
