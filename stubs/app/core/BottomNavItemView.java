// Stand-in for a renamed class of Material components: NavigationBarItemView (one button of a bottom navigation: icon, label and badge).
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows one menu item as an icon with a label below; the label shows according to the label
 * visibility mode (-1 auto, 0 selected only, 1 labeled, 2 unlabeled).
 */
public class BottomNavItemView extends FrameLayout implements MenuItemView {
    public final ImageView icon;
    public final TextView label;
    public MenuItem2 itemData;
    public int labelVisibilityMode = -1;
    public boolean shifting;
    public BadgeDrawable badge;

    public BottomNavItemView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        label = new TextView(context);
        column.addView(icon);
        column.addView(label);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void initialize(MenuItem2 item) {
        this.itemData = item;
        setId(item.getItemId());
        icon.setImageDrawable(item.getIcon());
        label.setText(item.getTitle());
        setEnabled(item.isEnabled());
        setSelected(item.isChecked());
        setVisibility(item.isVisible() ? VISIBLE : GONE);
        updateLabel();
    }

    @Override
    public MenuItem2 getItemData() {
        return itemData;
    }

    public void setLabelVisibilityMode(int mode) {
        this.labelVisibilityMode = mode;
        updateLabel();
    }

    public void setShifting(boolean shifting) {
        this.shifting = shifting;
        updateLabel();
    }

    public void setBadge(BadgeDrawable badge) {
        this.badge = badge;
        getOverlay().clear();
        if (badge != null) {
            int size = Math.max(1, getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 4);
            badge.setBounds(getWidth() / 2, 0, getWidth() / 2 + size, size);
            getOverlay().add(badge);
        }
    }

    private void updateLabel() {
        boolean checked = itemData != null && itemData.isChecked();
        boolean show;
        switch (labelVisibilityMode) {
            case 0:
                show = checked;
                break;
            case 1:
                show = true;
                break;
            case 2:
                show = false;
                break;
            default:
                show = !shifting || checked;
                break;
        }
        label.setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
