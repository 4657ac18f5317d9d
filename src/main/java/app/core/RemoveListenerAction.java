/*
 * Callback that, when dismissed, removes the entry whose file reference matches key from the
 * owner's pending result list, then reports TRUE and the given pair to its consumer.
 */
package app.core;

import java.util.ArrayList;

public final class RemoveListenerAction extends StartCallback {
    public final ResultConsumer callback;
    public final UriFileRef key;
    public final RemoteRpcChannel owner;

    public RemoveListenerAction(RemoteRpcChannel remoteRpcChannel, UriFileRef uriFileRef, ResultConsumer resultConsumer) {
        this.owner = remoteRpcChannel;
        this.key = uriFileRef;
        this.callback = resultConsumer;
    }

    @Override
    public final void dismiss(BooleanPair booleanPair) {
        ActionResult result = this.owner.eventListener.pendingResult;
        if (result != null) {
            ArrayList entries = result.entries;
            if (entries != null) {
                for (int i = 0; i < entries.size(); i++) {
                    if (((DriveFileEntry) entries.get(i)).fileRef.equals(this.key)) {
                        entries.remove(i);
                        // Stopping after the first match removes only one entry and avoids
                        // stepping past an index the removal has shifted.
                        break;
                    }
                }
            }
        }
        // Runs even when there is no pending result or no matching entry.
        this.callback.accept(Boolean.TRUE, booleanPair);
    }
}
