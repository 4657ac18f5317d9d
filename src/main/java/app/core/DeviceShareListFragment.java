/*
 * Shows the shares of one remote system and keeps the list fresh while the fragment is resumed.
 * onCreate reads the target system and the account from the arguments and starts a
 * ShareLinkHandler connection, which onDestroy stops. When the view is created the list is
 * requested at once, and a DispatchRunnable is queued on the fragment's handler for 20 seconds
 * later. onPause clears that handler and onResume posts the runnable again. Both floating buttons
 * share one listener class.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import enstone.camg.app.R;

import java.util.Objects;

import org.json.JSONObject;

public class DeviceShareListFragment extends BaseFragment
{
    public Handler handler;
    public long systemId;
    public AccountInfo credentials;
    public String displayName;
    public ShareLinkHandler remoteClient;
    private boolean paused;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Context context = this.requireContext();
        // requireArguments throws when there are no arguments, so the fragment must be created
        // with a bundle holding systemId, credentials and displayName.
        this.systemId = this.requireArguments().getLong("systemId");
        this.credentials = (AccountInfo) AppUtils.getSerializableCompat(this.requireArguments(), "credentials", AccountInfo.class);
        this.displayName = this.requireArguments().getString("displayName");
        ((ApiClient) (this.remoteClient = new ShareLinkHandler(context, Looper.myLooper(), this.credentials)).connection).start();
        // The handler is bound to the creating thread's looper; requireNonNull fails on a thread
        // without one.
        this.handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_device_share_list_remote, viewGroup, false);
        final FloatingActionButton floatingActionButton = (FloatingActionButton)inflate.findViewById(R.id.remote_device_share_list_fragment_new_floatingactionbutton);
        // The tags 0 and 1 tell the shared listener class which of the two buttons was pressed.
        floatingActionButton.setOnClickListener((View.OnClickListener)new ShareListClickListener(this, 0));
        final FloatingActionButton floatingActionButton2 = (FloatingActionButton)inflate.findViewById(R.id.remote_device_share_list_fragment_refresh_floatingactionbutton);
        floatingActionButton2.setOnClickListener((View.OnClickListener)new ShareListClickListener(this, 1));
        return inflate;
    }

    @Override
    public final void onDestroy() {
        ((ApiClient) this.remoteClient.connection).stop();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Dropping all callbacks cancels the pending delayed dispatch, so it cannot run while the
        // fragment is paused; onResume posts it again.
        this.handler.removeCallbacksAndMessages(null);
        this.paused = true;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // paused is only true after an onPause, so the first onResume posts nothing; the first
        // request comes from onViewCreated instead.
        if (this.paused) {
            this.paused = false;
            // Asks for the list now and again every 20 seconds.
            this.handler.post(new DispatchRunnable(10, this));
        }
        final ActionBarHost requireActionBarHost = this.requireActionBarHost();
        // The title is changed only when this fragment is the host's current one.
        if (requireActionBarHost.getCurrentFragmentId() == this.getFragmentId()) {
            requireActionBarHost.setTitle(this.getString(R.string.remote_device_share_list_fragment_title));
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        this.requestShareList();
        // The null token lets removeCallbacksAndMessages(null) in onPause cancel this post. The
        // time is on the uptime clock, 20000 ms from now.
        this.handler.postAtTime((Runnable)new DispatchRunnable(10, this), null, SystemClock.uptimeMillis() + 20000L);
    }

    /**
     * Sends the signed-in system's id and token plus the target id as "systemshare-list" to the
     * account's host. The reply reaches RemoteShareListConsumer through a MultiAdapter (25) and
     * the client's dispatcher (27).
     */
    public final void requestShareList() {
        final ShareLinkHandler client = this.remoteClient;
        final long targetId = this.systemId;
        final RemoteShareListConsumer consumer = new RemoteShareListConsumer(this, 1);
        final AccountInfo account = client.credentials;
        final MultiAdapter adapter = new MultiAdapter(25, consumer);
        final ApiClient connection = (ApiClient) client.connection;
        final JSONObject object = new JSONObject();
        try {
            object.put("systemId", account.systemId);
            object.put("token", account.token);
            object.put("targetId", targetId);
        } catch (Exception e) {}
        connection.send(account.host, "systemshare-list", object, new ResponseDispatcher(client.dispatcher, 27, adapter));
    }
}
