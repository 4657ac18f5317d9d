package app.core;

import android.view.View;

import java.util.concurrent.Executor;

/**
 * Delete button of one row of a device's share list: asks the server to end that share
 * ("systemshare-remove") and, once it has answered, loads the list again.
 */
public final class DeleteShareClickListener implements View.OnClickListener, ShareRemoveCallback, ApiResponseHandler {
    public final DeviceShareListFragment fragment;
    public final long shareId;

    public DeleteShareClickListener(DeviceShareListFragment fragment, long shareId) {
        this.fragment = fragment;
        this.shareId = shareId;
    }

    @Override
    public void onClick(View view) {
        ShareLinkHandler client = this.fragment.remoteClient;
        ((ApiClient) client.connection).requestShareRemove(client.credentials, this.shareId, this, (Executor) client.dispatcher);
    }

    @Override
    public void handle(ApiResponse response) {
        if (this.fragment.isAdded()) {
            this.fragment.requestShareList();
        }
    }
}
