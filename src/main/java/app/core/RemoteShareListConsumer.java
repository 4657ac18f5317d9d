/*
 * Callback that a DeviceShareListFragment passes with share results, with kind choosing the
 * handler. Kind 0 takes a ShareResult for a new share. On status 0 it opens the system share
 * chooser, with a subject and text built from the fragment's display name and the returned link;
 * any other status shows an error dialog. Any other kind takes a ShareListResult and redraws the
 * fragment's share table, or shows an info text instead for errors and an empty list. Both paths
 * do nothing once the fragment is no longer added.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import enstone.camg.app.R;


import java.util.List;
import java.util.function.Consumer;

public final class RemoteShareListConsumer implements Consumer {
    /**
     * kind 0 handles a single share result; every other value is treated as a list refresh.
     */
    public RemoteShareListConsumer(DeviceShareListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object item) {
        DeviceShareListFragment fragment = this.fragment;

        View view;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the item does not match what kind expects.
                ShareResult shareResult = (ShareResult) item;

                // isAdded guards requireContext and startActivity, which both need the fragment
                // attached to an activity.
                if (fragment.isAdded()) {
                    switch (shareResult.status) {
                        // -2 carries an API error message that is shown in the dialog, -1 uses a
                        // fixed transport-error text, and any other nonzero status gets the
                        // generic error text.
                        case -2:

                            (new AlertDialog.Builder(fragment.requireContext()))
                                    .setTitle(R.string.remote_device_share_list_fragment_error_dialog_title)
                                    .setMessage(fragment.formatString(R.string.remote_device_share_list_fragment_apierror, shareResult.errorMessage))
                                    .setIcon(R.drawable.ic_baseline_warning_24_grey)
                                    .setNeutralButton(R.string.app_ok, (DialogInterface.OnClickListener) null)
                                    .show();
                            break;
                        case -1:
                            (new android.app.AlertDialog.Builder(fragment.requireContext()))
                                    .setTitle(R.string.remote_device_share_list_fragment_error_dialog_title)

                                    .setMessage(
                                            R.string.remote_device_share_list_fragment_transporterror)
                                    .setIcon(R.drawable.ic_baseline_warning_24_grey)
                                    .setNeutralButton(R.string.app_ok, (DialogInterface.OnClickListener) null)
                                    .show();
                            break;
                        case 0:
                            // Despite its name, uri holds the share subject, made from the long
                            // app name and the display name; the body adds the share link.
                            String uri = fragment.formatString(R.string.remote_device_share_list_fragment_share_title, fragment
                                    .getString(R.string.app_name_long), fragment.displayName);
                            String text = fragment.formatString(R.string.remote_device_share_list_fragment_share_text, fragment.displayName, shareResult.link.toString());

                            Intent sendIntent = new Intent();
                            sendIntent.setAction("android.intent.action.SEND");
                            sendIntent.putExtra("android.intent.extra.SUBJECT", uri);
                            sendIntent.putExtra("android.intent.extra.TEXT", text);
                            sendIntent.setType("text/plain");
                            // A chooser with no title lets the user pick which app sends the text.
                            Intent chooser = Intent.createChooser(sendIntent, (CharSequence) null);

                            fragment.startActivity(chooser);

                            break;
                        default:
                            (new android.app.AlertDialog.Builder(fragment.requireContext()))
                                    .setTitle(R.string.remote_device_share_list_fragment_error_dialog_title)
                                    .setMessage(R.string.remote_device_share_list_fragment_error)
                                    .setIcon(R.drawable.ic_baseline_warning_24_grey)
                                    .setNeutralButton(R.string.app_ok, (DialogInterface.OnClickListener) null)
                                    .show();
                            break;
                    }
                }
                return;
            default:
                // For a refresh the fragment must be added and still have its view, since every
                // update below goes through views found in it.
                ShareListResult refreshListResult = (ShareListResult) item;
                if (!fragment.isAdded())
                    return;
                view = fragment.getView();
                if (view == null)
                    return;
                ScrollView scrollViewShareList = (ScrollView) view.findViewById(R.id.remote_device_share_list_fragment_share_list_scrollview);
                ScrollView scrollViewInfoText = (ScrollView) view.findViewById(R.id.remote_device_share_list_fragment_info_text_scrollview);
                TextView textViewInfoText = view.findViewById(R.id.remote_device_share_list_fragment_info_text_textview);
                // Any nonzero status hides the list and shows the info text; the table keeps its
                // old rows while it is hidden.
                if (refreshListResult.status != 0) {
                    scrollViewInfoText.setVisibility(View.VISIBLE);
                    scrollViewShareList.setVisibility(View.GONE);
                    switch (refreshListResult.status) {
                        case -2:
                            textViewInfoText.setText(fragment
                                    .formatString(R.string.remote_device_share_list_fragment_apierror, refreshListResult.errorMessage));
                            break;
                        case -1:
                            textViewInfoText.setText(fragment
                                    .getString(R.string.remote_device_share_list_fragment_transporterror));
                            break;
                        default:
                            textViewInfoText.setText(fragment
                                    .getString(R.string.remote_device_share_list_fragment_error));
                            break;
                    }
                } else {
                    List<ShareEntry> shares = refreshListResult.shares;
                    // An empty successful list also shows the info text, with a no-shares message.
                    if (shares.isEmpty()) {
                        scrollViewInfoText.setVisibility(View.VISIBLE);
                        scrollViewShareList.setVisibility(View.GONE);
                        textViewInfoText.setText(R.string.remote_device_share_list_fragment_no_share);
                    } else {
                        scrollViewInfoText.setVisibility(View.GONE);
                        scrollViewShareList.setVisibility(View.VISIBLE);
                        TableLayout table = (TableLayout) view.findViewById(R.id.remote_device_share_list_fragment_table);
                        // Each share takes a row followed by a divider; existing views are reused.
                        for (int i = 0; i < shares.size(); ++i) {
                            View row;
                            // Share i owns children 2i and 2i+1; a reused row's divider is made
                            // visible again, since the previous pass may have hidden it as the
                            // last child.
                            if (i * 2 < table.getChildCount()) {
                                row = table.getChildAt(i * 2);
                                table.getChildAt(i * 2 + 1).setVisibility(View.VISIBLE);
                            } else {
                                // New rows and dividers are inflated without attaching and then
                                // added explicitly, so they land at the end in row, divider order.
                                row = fragment.getLayoutInflater().inflate(R.layout.fragment_device_share_list_remote_row, table, false);
                                table.addView(row);
                                View divider = fragment.getLayoutInflater().inflate(R.layout.fragment_device_share_list_remote_divider, table, false);
                                divider.setVisibility(View.VISIBLE);
                                table.addView(divider);
                            }
                            ShareEntry share = shares.get(i);
                            // Row views are found by tags held in string resources, so the row
                            // layout must tag its name text and its delete button with those same
                            // strings.
                            TextView name = row.findViewWithTag(fragment.getString(R.string.remote_device_share_list_fragment_row_name_textview_tag));
                            String s = share.name;
                            // A null name is displayed as the text null.
                            if (s == null)
                                s = "null";
                            name.setText(s);
                            ImageButton delete = row.findViewWithTag(fragment.getString(R.string.remote_device_share_list_fragment_row_delete_button_tag));
                            // Each delete button gets a new listener bound to this share's id,
                            // replacing any listener left on a reused row.
                            delete.setOnClickListener(new DeleteShareClickListener(fragment, share.id));
                        }
                        // Removes leftover rows and dividers from a longer earlier list; for
                        // example, going from 5 shares (10 children) to 3 removes the last 4
                        // children.
                        while (table.getChildCount() != shares.size() * 2) {
                            table.removeViewAt(table.getChildCount() - 1);
                        }
                        // With 2n children the last one is always a divider, and it is hidden so
                        // that no line follows the final row.
                        if (table.getChildCount() > 0)
                            table.getChildAt(table.getChildCount() - 1).setVisibility(View.GONE);
                    }
                }
                return;
        }
    }

    public Consumer andThen(Consumer other) {
        switch (this.kind) {
            default:
                return Consumer.super.andThen(other);

        }
    }

    /**
     * Chooses the branch that accept takes; it is fixed at construction.
     */
    public final int kind;

    public final DeviceShareListFragment fragment;


}
