/*
 * Shows the about screen. onCreate loads an ApiInfo into helper. onCreateView inflates the layout,
 * fills in the version text and wires four link rows to AboutClickListener instances. onResume
 * sets the host's title when this fragment is the current page. A long press on the version text
 * builds a debug context menu whose checkable entries mirror flags read through
 * helper.preferences, so helper must be loaded before that menu can open.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import enstone.camg.app.R;

import java.util.concurrent.Executor;

public abstract class AboutFragment extends BaseFragment {

    /**
     * Set in onCreate and read when the context menu is built; it is null until onCreate has run.
     */
    public ApiInfo helper;

    public abstract void startWork(Executor executor, ConsumerDispatcher2 mainQueue);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context ctx = requireContext();
        // Created and loaded before any view exists, so the context menu below can always read
        // helper.preferences.
        helper = new ApiInfo(ctx);
        helper.load();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Each lookup is null-checked, so a layout missing one of these rows still inflates and
        // the remaining rows are still wired. The version shown is the literal passed as the
        // format argument of about_fragment_version.
        View mTopView = inflater.inflate(R.layout.fragment_about, container, false);
        TextView tv;
        tv = mTopView.findViewById(R.id.about_fragment_versionTextView);
        if(tv != null) {
            tv.setText(getString(R.string.about_fragment_version, "12.00.30"));
            // Registering this fragment makes a long press on the version text call
            // onCreateContextMenu below.
            tv.setOnCreateContextMenuListener(this);
        }
        // The integer given to each AboutClickListener is what tells the four listeners apart: 0
        // for contact, 1 for other apps, 2 for rating and 3 for the privacy policy.
        tv = mTopView.findViewById(R.id.about_fragment_contactMeTextView);
        if(tv != null) {
            tv.setOnClickListener(new AboutClickListener(this, 0));
        }
        tv = mTopView.findViewById(R.id.about_fragment_showOtherAppsTextView);
        if(tv != null) {
            tv.setOnClickListener(new AboutClickListener(this, 1));
        }
        tv = mTopView.findViewById(R.id.about_fragment_rateAppTextView);
        if(tv != null) {
            tv.setOnClickListener(new AboutClickListener(this, 2));
        }
        tv = mTopView.findViewById(R.id.about_fragment_privacyPolicyTextView);
        if(tv != null) {
            tv.setOnClickListener(new AboutClickListener(this, 3));
        }
        return mTopView;
    }

    @Override
    public final void onDestroyView() {
        // Removes the context-menu listener set in onCreateView. Unlike onCreateView, this step
        // requires the version text view to be present in the layout.
        View mTopView = requireView();
        ((TextView) mTopView.findViewById(R.id.about_fragment_versionTextView))
                .setOnCreateContextMenuListener(null);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The host must implement ActionBarHost or the cast throws. A fragment resumed while
        // another page is current leaves the title alone.
        ActionBarHost mgr = (ActionBarHost) requireHost();
        if(mgr.getCurrentPage() == getPage()) {
            mgr.setTitle(getString(R.string.about_fragment_title));
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        if(getView() != null) {
            TextView tv = getView().findViewById(R.id.about_fragment_versionTextView);
            if(view == tv) {
                ObjectWrapper sp = new ObjectWrapper(10, (AppSettings) helper.preferences);
                TaggedWrapper ts = new TaggedWrapper(helper);
                // Most debug entries are only offered to known user idents
                int DBG = sp.getString("user_ident", "").contains("tester_alpha") ? 1
                        : (sp.getString("user_ident", "").contains("tester_beta") ? 1
                        : (sp.getString("user_ident", "").contains("tester_gamma") ? 1 : 0));
                // DBG is 1 when user_ident contains any of the three tester markers; a missing
                // ident reads as "" and gives 0. With DBG at 0 the menu holds only the Motion
                // sensor submenu and its two capture entries.
                menu.setHeaderTitle("Debug");
                if(DBG != 0)
                    menu.add(0, 0, 0, "Notifs dbg").setCheckable(true)
                    .setChecked(sp.getBoolean("dbg_notifs", false))
                    .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 2));
                if(DBG != 0) {
                    SubMenu update = menu.addSubMenu("Update");
                    update.add(0, 0, 0, "Dbg").setCheckable(true)
                            .setChecked(sp.getBoolean("dbg_update", false))
                            .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 3));
                    update.add(0, 0, 0, "Force immediate").setCheckable(true)
                            .setChecked(sp.getBoolean("dbg_update_force_immediate", false))
                            .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 4));
                    update.add(0, 0, 0, "Force flexible").setCheckable(true)
                            .setChecked(sp.getBoolean("dbg_update_force_flexible", false))
                            .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 5));
                }
                if(DBG != 0) {
                    SubMenu p2p = menu.addSubMenu("P2P");
                    p2p.add(0, 0, 0, "Disable TURN UDP").setCheckable(true)
                            .setChecked(sp.getBoolean("dbg_p2p_noturnudp", false))
                            .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 6));
                    p2p.add(0, 0, 0, "Disable TURN TCP").setCheckable(true)
                            .setChecked(sp.getBoolean("dbg_p2p_noturntcp", false))
                            .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 7));
                    p2p.add(0, 0, 0, "Enable TURN RELAY only").setCheckable(true)
                            .setChecked(sp.getBoolean("dbg_p2p_relayonly", false))
                            .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 8));
                }
                // This submenu is added for everyone because its last two entries are not gated by
                // DBG. Its Pausable entry defaults to checked when no flag is stored, unlike every
                // other entry here.
                SubMenu ms = menu.addSubMenu("Motion sensor");
                if(DBG != 0)
                    ms.add(0, 0, 0, "Pausable").setCheckable(true)
                    .setChecked(sp.getBoolean("dbg_ms_pausable", true))
                    .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 9));
                if(DBG != 0)
                    ms.add(0, 0, 0, "Beep on motion").setCheckable(true)
                    .setChecked(sp.getBoolean("dbg_ms_motionbeep", false))
                    .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 10));
                ms.add(0, 0, 0, "Create debug captures").setCheckable(true)
                        .setChecked(sp.getBoolean("dbg_ms_chxcaptures", false))
                        .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 0));
                ms.add(0, 0, 0, "Copy debug captures to recordings").setCheckable(true)
                        .setChecked(sp.getBoolean("dbg_ms_chxcaptures_to_publicstorage", false))
                        .setOnMenuItemClickListener(new DebugMenuToggleListener(ts, 1));
            }
        }
    }

    /**
     * When the fragment has no context, for example once detached, no dialog is shown. The OK
     * button has no listener and just closes the dialog.
     */
    public static void showUnsupportedDialog(AboutFragment aboutFragment) {
        Context ctx = aboutFragment.getContext();
        if(ctx != null) {
            new AlertDialog.Builder(ctx)
                    .setTitle(R.string.about_fragment_operation_not_supported_on_this_android_version_dialog_title)
                    .setMessage(R.string.about_fragment_operation_not_supported_on_this_android_version_dialog_text)
                    .setNeutralButton(R.string.app_ok, null)
                    .setIcon(R.drawable.ic_baseline_error_24_grey)
                    .show();
        }
    }
}
