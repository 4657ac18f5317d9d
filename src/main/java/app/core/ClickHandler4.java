/*
 * Routes a view click to one of nineteen actions picked by kind, each casting the stored target to
 * the type that action needs. Kinds 0 to 18 have their own cases, and every other value falls to
 * the default, which finishes an overlay activity. Most cases call a single method on the target.
 * The larger ones toggle a navigation drawer, build Google sign-in options with a Drive file scope
 * and start sign-in, flip a fragment between two modes or states, and run a menu item through its
 * menu while the navigation adapter holds its updates. The handler keeps no state beyond kind and
 * target.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Chooses the case in onClick and must match the runtime type of target. Each case casts
     * target without a check, so a mismatch throws ClassCastException when the view is clicked.
     */
    public final int kind;
    public final Object target;

    public ClickHandler4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean drawerVisible = false;
        int updateMenu = 1;
        Object target = this.target;
        switch (this.kind) {
        case 0:
            ((ClickAction) target).perform();
            return;
        case 1:
            {
                DrawerToggle toggle = (DrawerToggle) target;
                // When the drawer indicator is turned off, the click goes to the fallback listener
                // instead; with no fallback listener the click does nothing.
                if (toggle.indicatorEnabled) {
                    DrawerLayout drawerLayout = toggle.drawerLayout;
                    int lockMode = drawerLayout.getDrawerLockMode(8388611);
                    // The start drawer is closed only when it is visible (a missing drawer counts
                    // as not visible) and the lock mode is not 2. Otherwise it is opened unless
                    // the lock mode is 1; openDrawer throws IllegalArgumentException ("No drawer
                    // view found with gravity ...") when there is no start drawer.
                    if (drawerLayout.isDrawerVisible(8388611) && lockMode != 2) {
                        drawerLayout.closeDrawer(8388611);
                    } else if (lockMode != 1) {
                        drawerLayout.openDrawer(8388611);
                    }
                } else {
                    ToolbarNavigationListener listener = toggle.fallbackListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
                return;
            }
        case 2:
            {
                DialogController controller = (DialogController) target;
                Button button = controller.button;
                // Sends a message with what set to 1 and the dialog as its obj to the controller's
                // handler; sendToTarget delivers it to that handler rather than acting here.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
        case 3:
            {
                CloudSettingsFragment fragment = (CloudSettingsFragment) target;
                // The flag stops a second sign-in from starting while one is already open, and it
                // is raised before any options are built.
                if (!fragment.googleActivityOpen) {
                    fragment.googleActivityOpen = true;
                    Context context = fragment.requireContext();
                    GoogleSignInOptions defaults = GoogleSignInOptions.h0;
                    new HashSet<>();
                    new HashMap<>();
                    Requirements.notNull(defaults);
                    // The set starts as a copy of a collection taken from the default options, and
                    // the other values are copied from the defaults too. Three static scopes and
                    // the Drive file scope are then added to it.
                    HashSet scopeSet = new HashSet<>(defaults.q);
                    boolean idTokenRequested = defaults.Y;
                    String serverClientId = defaults.d0;
                    android.accounts.Account account = defaults.X;
                    String hostedDomain = defaults.e0;
                    HashMap extensions = GoogleSignInOptions.d(defaults.f0);
                    String logSessionId = defaults.g0;
                    scopeSet.add(GoogleSignInOptions.j0);
                    scopeSet.add(GoogleSignInOptions.k0);
                    scopeSet.add(GoogleSignInOptions.i0);
                    Scope driveScope = new Scope(1, "https://www.googleapis.com/auth/drive.file");
                    // The extra-scope array is empty, so addAll below adds nothing beyond the
                    // Drive scope.
                    Scope[] extraScopes = new Scope[0];
                    scopeSet.add(driveScope);
                    scopeSet.addAll(Arrays.asList(extraScopes));
                    String clientId = fragment.clientId;
                    // The fragment's clientId must be non-empty. If the defaults already carry a
                    // server client id, it has to equal clientId or the check fails; a null id
                    // passes.
                    Requirements.notEmpty(clientId);
                    Requirements.check("two different server client ids provided", serverClientId == null || serverClientId.equals(clientId));
                    if (scopeSet.contains(GoogleSignInOptions.m0)) {
                        Scope replacedScope = GoogleSignInOptions.l0;
                        if (scopeSet.contains(replacedScope)) {
                            scopeSet.remove(replacedScope);
                        }
                    }
                    if (idTokenRequested && (account == null || !scopeSet.isEmpty())) {
                        scopeSet.add(GoogleSignInOptions.k0);
                    }
                    // The client is built from the context and the assembled options with clientId
                    // in the server id slot. The result of its request goes to a TaggedHolder4 of
                    // kind 7 holding the fragment and the client.
                    SignInClient client = SignInClients.create(context,
                            new GoogleSignInOptions(3, new ArrayList<>(scopeSet), account, idTokenRequested, true, true, clientId,
                                    hostedDomain, extensions, logSessionId));
                    client.startRequest().addListener(new TaggedHolder4(7, fragment, client, false));
                }
                return;
            }
        case 4:
            {
                ModeToggleFragment fragment = (ModeToggleFragment) target;
                // The new mode is stored before applyMode sees it, cycling 0 to 1 and 1 to 0; for
                // example, mode 1 becomes (1 + 1) % 2 = 0. The button is refreshed afterwards, so
                // it reflects the stored mode.
                fragment.applyMode(fragment.mode = (fragment.mode + 1) % 2);
                fragment.updateModeButton();
                return;
            }
        case 5:
            ((EventsFragment) target).loadPage(1, true);
            return;
        case 6:
            {
                String tag = DriveRecordingsFragment.TAG;
                ((DriveRecordingsFragment) target).loadPage(1, true);
                return;
            }
        case 7:
            ((LocalRecordingsFragment) target).loadRecordings(1, true);
            return;
        case 8:
            {
                TwoStateFragment fragment = (TwoStateFragment) target;
                int state = fragment.state;
                // Only states 1 and 2 swap with each other; any other state leaves the fragment
                // untouched.
                if (state == 2) {
                    fragment.setState(1);
                } else if (state == 1) {
                    fragment.setState(2);
                }
                return;
            }
        case 9:
            {
                MenuItem2 itemData = ((MenuItemView) view).getItemData();
                MenuBarView menuView = (TabMenuView) target;
                // When the menu reports the item action as not performed, the item is marked
                // checked here instead.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                return;
            }
        case 10:
            {
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                NavigationPresenter presenter = (NavigationPresenter) target;
                NavigationAdapter adapter = presenter.adapter;
                // updateSuspended is raised before the item action and lowered after it, so
                // adapter updates triggered inside performItemAction are held. Both steps are
                // skipped when the adapter is null.
                if (adapter != null) {
                    adapter.updateSuspended = true;
                }
                MenuItem2 itemData = (MenuItem2) (Object) itemView.getItemData();
                boolean handled = presenter.menu.performItemAction(itemData, presenter, 0);
                // Only a non-null checkable item whose action was handled becomes the adapter's
                // checked item and leads to a menu view refresh. In every other case updateMenu
                // drops to 0 and no refresh follows.
                if (itemData != null && itemData.isCheckable() && handled) {
                    presenter.adapter.setCheckedItem(itemData);
                } else {
                    updateMenu = 0;
                }
                NavigationAdapter currentAdapter = presenter.adapter;
                if (currentAdapter != null) {
                    currentAdapter.updateSuspended = false;
                }
                if (updateMenu != 0) {
                    // Runs only after updateSuspended has been cleared, so the refresh is not
                    // held.
                    presenter.updateMenuView(false);
                }
                return;
            }
        case 11:
            ((DeviceEventsFragment) target).reload(true);
            return;
        case 12:
            {
                String tag = CloudEventsFragment.TAG;
                ((CloudEventsFragment) target).reload(true);
                return;
            }
        case 13:
            {
                ViewModeFragment fragment = (ViewModeFragment) target;
                fragment.applyMode(fragment.mode = (fragment.mode + 1) % 2);
                fragment.updateModeButton();
                return;
            }
        case 14:
            ((arm) target).popupDialog.show();
            return;
        case 15:
            {
                NearbyNotifierFragment fragment = (NearbyNotifierFragment) target;
                boolean running = fragment.status.enabled;
                Context context = fragment.requireContext();
                // When not running, the broadcaster service starts at once only if
                // requestPermissions returns false. When it returns true, the service is not
                // started here, and the ConsumerDispatcher of kind 12 carrying the fragment is
                // what was handed to the permission request. When running, the click stops the
                // service.
                if (!running) {
                    if (!PermissionHelper.requestPermissions(context, 1, Arrays.asList(new Integer[]{3}), new ConsumerDispatcher(12, fragment))) {
                        NearbyBroadcasterService.setRunning(context, true, true);
                    }
                } else {
                    NearbyBroadcasterService.setRunning(context, false, true);
                }
                return;
            }
        case 16:
            {
                // Toolbar.collapseActionView collapses the expanded item of the toolbar's expanded
                // menu presenter, only when both the presenter and its expanded item exist.
                ((Toolbar) target).collapseActionView();
                return;
            }
        case 17:
            ((DismissController) target).dismiss(true);
            return;
        case 18:
            ((OverlayController) target).state.closing = true;
            return;
        default:
            {
                // Reached for any kind not listed above, including negative values. The close
                // reason is recorded before finish is called, so it is already set when the
                // activity finishes.
                OverlayActivityDelegate delegate = (OverlayActivityDelegate) target;
                delegate.closeReason = 2;
                delegate.activity.finish();
                return;
            }
        }
    }
}
