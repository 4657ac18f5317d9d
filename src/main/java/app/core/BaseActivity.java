package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import enstone.camg.app.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Base of the two main screens (the remote viewer {@code arm} and the device screen): the signed-in
 * account, the navigation menu whose items each show a set of fragments, the logout flow and the
 * reactions to the REST API service state.
 */
public abstract class BaseActivity extends AppUpdateActivity implements NavigationView.OnNavigationItemSelectedListener {
    /** Account the app is signed in with; read from the stored session in onCreate. */
    public AccountInfo credentials;
    /** Dialog shown while a logout is running, else null. */
    public ProgressDialog progressDialog;
    /** Menu item currently shown. */
    public int selectedMenuId;
    /** Fragments of the selected menu item. */
    public ArrayList menuFragments = new ArrayList();
    /** Whether the hidden items are shown (toggled by the hidden-check menu item). */
    public boolean showHidden;
    /**
     * Watches the login while the screen is started: when it is gone (a logout, the server's
     * systemremoved) or the app style changed, the app starts over ({@link #G()}).
     */
    public ServiceStopper loginWatcher;

    /** Reloads the screen's data (for example the device list). */
    public abstract void refreshContent();

    /** The fragments that menu item {@code menuId} shows; empty for an unknown id. */
    public abstract ArrayList createMenuFragments(int menuId);

    /** Id of the menu item that shows or hides the hidden items, or null when there is none. */
    public abstract Integer getHiddenMenuId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(enstone.camg.app.R.layout.activity_main);
        ApiInfo settings = new ApiInfo(this);
        settings.setup();
        this.credentials = AccountInfo.from(new TaggedHolder(settings));
        setContentView(R.layout.activity_main);
    }

    /**
     * After the screen's own onCreate (which fills the drawer's menu): the toolbar is the action
     * bar with the drawer's toggle, and the drawer's items come to {@link #onNavigationItemSelected}.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        NavigationView navigation = findViewById(R.id.main_activity_navigation_menu);
        if (navigation != null && com.google.android.material.navigation.NavigationViewAccess.listener(navigation) == null) {
            navigation.setNavigationItemSelectedListener(this);
        }
        Toolbar toolbar = findViewById(R.id.main_activity_toolbar);
        DrawerLayout drawer = findViewById(R.id.main_activity_drawerlayout);
        if (toolbar != null && drawer != null) {
            setSupportActionBar(toolbar);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                    R.string.main_activity_drawer_open, R.string.main_activity_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
        }
    }

    /** A drawer item was picked: its page shows and the drawer closes. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        selectNavItem(item.getItemId());
        DrawerLayout drawer = findViewById(R.id.main_activity_drawerlayout);
        if (drawer != null) {
            drawer.closeDrawers();
        }
        return true;
    }

    /** The pages show in the content area below the toolbar. */
    @Override
    public int getContainerId() {
        return R.id.main_activity_content;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isFinishing()) {
            this.loginWatcher = new ServiceStopper(this, this, Looper.getMainLooper(), 0);
            this.loginWatcher.appStyle = this.credentials.type;
            this.loginWatcher.start();
        }
    }

    @Override
    public void onStop() {
        if (this.loginWatcher != null) {
            this.loginWatcher.stop();
            this.loginWatcher = null;
        }
        super.onStop();
    }

    @Override
    public View getContentView() {
        return findViewById(android.R.id.content);
    }

    /**
     * Asks the store for update information; {@code consumer} gets whether the request succeeded,
     * on {@code executor}. Same as {@link #requestUpdateInfo(Consumer, Executor)}.
     */
    public final void runOn(Consumer consumer, Executor executor) {
        requestUpdateInfo(consumer, executor);
    }

    /** A navigation drawer item was picked. */
    public final void selectNavItem(int itemId) {
        Integer hidden = getHiddenMenuId();
        if (hidden != null && hidden == itemId) {
            this.showHidden = !this.showHidden;
            refreshContent();
            return;
        }
        selectMenuItem(itemId);
    }

    /**
     * Shows the fragments of menu item {@code menuId}; the first one fills the content area, over
     * no earlier screens.
     */
    public final void selectMenuItem(int menuId) {
        this.selectedMenuId = menuId;
        getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ArrayList fragments = createMenuFragments(menuId);
        this.menuFragments = fragments;
        showPage(fragments.isEmpty() ? null : (BaseFragment) fragments.get(0));
    }

    /**
     * Opens {@code fragment} over the page in the content area; back (or the screen's exit
     * result) returns to the page.
     */
    public final void showFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(getContainerId(), fragment).addToBackStack(null).commit();
    }

    /** The fragment shown in the content area, or null. */
    public BaseFragment currentPage;

    /**
     * Replaces the fragment of the content area by {@code page} through the activity's fragment
     * manager, which pauses, stops and destroys the old one and attaches, creates, starts and
     * shows the new one. A null page removes the old one.
     */
    public final void showPage(BaseFragment page) {
        BaseFragment old = this.currentPage;
        this.currentPage = page;
        if (page == null) {
            if (old != null) {
                getSupportFragmentManager().beginTransaction().remove(old).commit();
            }
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(getContainerId(), page).commit();
    }

    /**
     * Signs this phone out. The progress dialog stays up until the server answered; the answer goes
     * to {@link #onLogoutSucceeded()} or to an error dialog.
     * {@code deleteUserData} also removes the account's data on the server.
     */
    public void logout(boolean deleteUserData) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.indeterminate = true;
        dialog.updateProgress();
        this.progressDialog = dialog;
        dialog.show();
        ApiClient client = new ApiClient(this, getMainLooper());
        client.logout(this.credentials, deleteUserData, new ConsumerDispatcher2(6, this), new TaskExecutor(getMainLooper(), true));
    }

    /**
     * Asks whether to log this phone out, with a check box for deleting the user data too; the
     * answer goes to DialogClickHandler (kind 0), which calls {@link #logout(boolean)}.
     */
    public void showLogoutDialog() {
        CheckboxDialog content = new CheckboxDialog(this, getString(R.string.app_logout_dialog_delete_user_data));
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_baseline_help_24_grey)
                .setTitle(R.string.app_logout_dialog_title)
                .setView(content.view)
                .setNegativeButton(R.string.app_no, null)
                .setPositiveButton(R.string.app_yes, new DialogClickHandler(this, 0, content))
                .show();
    }

    /**
     * The logout went through: the stored session is cleared (as the server's systemremoved does),
     * the app's other parts are told (CAMG|SYSTEM_LOGGED_OUT), and the app starts over.
     */
    public void onLogoutSucceeded() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.progressDialog = null;
        }
        TaggedHolder4 store = (TaggedHolder4) new TaggedWrapper(new ApiInfo(this)).target;
        store.putLong(0L, "user_id");
        store.putLong(0L, "system_id");
        store.enqueueOrRun(null, null);
        sendBroadcast(new Intent("CAMG|SYSTEM_LOGGED_OUT").setPackage(getPackageName()));
        G();
    }

    /** The REST API service works again: the data is reloaded. */
    public void onRestApiRecovered() {
        refreshContent();
    }

    /** The REST API service stopped for good (for example the account was removed). */
    public void onRestApiTerminated() {
        finishScreen(true);
    }

    /** The stored session has no account for this screen: the app starts over at login. */
    public void handleMissingCredentials() {
        G();
    }

    /** Closes this screen; with {@code restart} the app starts again at its first screen. */
    public void finishScreen(boolean restart) {
        if (isFinishing()) {
            return;
        }
        if (restart) {
            Intent intent = new Intent(this, InitialActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The user logged out or the app style changed (see {@link ServiceStopper}): this screen no
     * longer fits, so the app starts over at its first screen, which picks the right one.
     */
    public void G() {
        finishScreen(true);
    }

    @Override
    public void onDestroy() {
        if (isFinishing() && !isChangingConfigurations()) {
            ViewModelProviderFactory.clear(this);
        }
        super.onDestroy();
    }
}
