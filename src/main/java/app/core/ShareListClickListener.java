package app.core;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/**
 * Buttons of the share list of a remote device ({@link DeviceShareListFragment}). Tag 1 refreshes
 * the list now. Tag 0 asks the server for a new share code of the device; the answer is turned
 * into a share link (https://&lt;action_view_host&gt;/share?pl=...) and handed to the share link
 * result handler ({@link RemoteShareListConsumer} kind 0), which offers it to other apps.
 */
public final class ShareListClickListener implements View.OnClickListener {
    /** API command that creates a share code for a system. */
    public static final String COMMAND_CREATE = "systemshare-create";

    public final DeviceShareListFragment fragment;
    public final int tag;

    public ShareListClickListener(DeviceShareListFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        if (this.tag == 1) {
            this.fragment.requestShareList();
            return;
        }
        final Context context = this.fragment.requireContext();
        final ShareLinkHandler client = this.fragment.remoteClient;
        final AccountInfo account = client.credentials;
        // The answer (a share code) is built into the link for the fragment's result handler.
        final ShareLinkHandler linkBuilder = new ShareLinkHandler(context,
                new RemoteShareListConsumer(this.fragment, 0), new ContextHolder(context), null);
        final JSONObject body = new JSONObject();
        try {
            body.put("systemId", account.systemId);
            body.put("token", account.token);
            body.put("targetId", this.fragment.systemId);
        } catch (Exception e) {
        }
        ((ApiClient) client.connection).send(account.host, COMMAND_CREATE, body,
                new ResponseDispatcher(client.dispatcher, 28, linkBuilder));
    }
}
