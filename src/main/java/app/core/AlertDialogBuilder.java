package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Instant;
import java.util.Date;

import enstone.camg.app.R;

/**
 * Details dialogs whose content is a column of text rows built here:
 * <ul>
 *   <li>{@code AlertDialogBuilder(context)}: details of a recording; the callers fill the size
 *   and path rows (found by their ids in {@link #contentView}) and the date through
 *   {@link #setDate};</li>
 *   <li>{@code AlertDialogBuilder(context, device, 2)}: details of a remote device (name, owner
 *   account, ownership); kind 1: the state of its connection.</li>
 * </ul>
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final LinearLayout contentView;
    public final TextView dateView;

    public AlertDialogBuilder(Context context) {
        super(context);
        this.contentView = column(context);
        addRow(context, R.id.recording_details_dialog_size_textview);
        this.dateView = addRow(context, 0);
        addRow(context, R.id.recording_details_dialog_path_textview);
        setView(this.contentView);
        setPositiveButton(R.string.app_ok, null);
    }

    public AlertDialogBuilder(Context context, RemoteDevice device, int kind) {
        super(context);
        this.contentView = column(context);
        this.dateView = null;
        if (kind == 1) {
            addRow(context, 0).setText("connected: " + device.connected + (device.connecting ? " (connecting)" : ""));
            addRow(context, 0).setText("reachable: " + device.reachable + ", online: " + device.online);
            addRow(context, 0).setText("closed: " + device.closed + ", failed: " + device.failed);
            if (device.lastError != null) {
                addRow(context, 0).setText("last error: " + device.lastError);
            }
            if (device.lastSeen != null) {
                addRow(context, 0).setText("last seen: " + formatDate(context, device.lastSeen));
            }
        } else {
            addRow(context, 0).setText(device.name != null ? device.name : String.valueOf(device.systemId));
            if (device.account != null) {
                addRow(context, 0).setText(device.account);
            }
            addRow(context, 0).setText("id: " + device.systemId + (device.owned ? "" : ", shared"));
        }
        setView(this.contentView);
        setPositiveButton(R.string.app_ok, null);
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        return layout;
    }

    private TextView addRow(Context context, int id) {
        TextView row = new TextView(context);
        if (id != 0) {
            row.setId(id);
        }
        row.setTextIsSelectable(true);
        this.contentView.addView(row);
        return row;
    }

    /** Shows a date (Date, Instant or epoch milliseconds) in the date row. */
    public AlertDialogBuilder setDate(Object date) {
        if (this.dateView != null && date != null) {
            this.dateView.setText(formatDate(getContext(), date));
        }
        return this;
    }

    private static String formatDate(Context context, Object date) {
        long millis;
        if (date instanceof Date) {
            millis = ((Date) date).getTime();
        } else if (date instanceof Instant) {
            millis = ((Instant) date).toEpochMilli();
        } else if (date instanceof Number) {
            millis = ((Number) date).longValue();
        } else {
            return String.valueOf(date);
        }
        Date d = new Date(millis);
        return DateFormat.getDateFormat(context).format(d) + " " + DateFormat.getTimeFormat(context).format(d);
    }
}
