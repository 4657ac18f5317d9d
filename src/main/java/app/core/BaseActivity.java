package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Base of the two main screens (the remote viewer {@code arm} and the device screen): the signed-in
 * account, the navigation menu whose items each show a set of fragments, the logout flow and the
 * reactions to the REST API service state.
 */
public abstract class BaseActivity extends AppUpdateActivity {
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

    /** Shows the fragments of menu item {@code menuId}; the first one fills the content area. */
    public final void selectMenuItem(int menuId) {
        this.selectedMenuId = menuId;
        ArrayList fragments = createMenuFragments(menuId);
        this.menuFragments = fragments;
        showPage(fragments.isEmpty() ? null : (BaseFragment) fragments.get(0));
    }

    /** Shows {@code fragment} in the content area. Same as {@link #showPage(BaseFragment)}. */
    public final void showFragment(BaseFragment fragment) {
        showPage(fragment);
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
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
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

    /** The logout went through: the stored session is gone, so the app starts over. */
    public void onLogoutSucceeded() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.progressDialog = null;
        }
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
