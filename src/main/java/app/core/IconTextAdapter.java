package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import enstone.camg.app.R;

/**
 * Rows of the action sheet of a device in the remote device list: device details (action 0),
 * connection details (action 1, only while the device is reachable) and removal (action 2). Each
 * row shows an icon before its text; the click handler reads the chosen {@link SheetItem}.
 */
public class IconTextAdapter extends ArrayAdapter<SheetItem> {
    public final SheetClickListener owner;

    public IconTextAdapter(SheetClickListener owner, Context context) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1);
        this.owner = owner;
        add(new SheetItem(0, R.drawable.ic_baseline_info_24_grey,
                context.getString(R.string.remote_device_details_dialog_title_text)));
        if (owner.enabled) {
            add(new SheetItem(1, R.drawable.ic_baseline_info_24_grey,
                    context.getString(R.string.remote_device_connection_details_dialog_title_text)));
        }
        add(new SheetItem(2, R.drawable.ic_baseline_remove_circle_24_white,
                context.getString(R.string.remote_device_remove_dialog_title_text)));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        TextView text = row.findViewById(android.R.id.text1);
        SheetItem item = getItem(position);
        text.setText(item.text);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);
        text.setCompoundDrawablePadding((int) (16 * text.getResources().getDisplayMetrics().density));
        return row;
    }
}
