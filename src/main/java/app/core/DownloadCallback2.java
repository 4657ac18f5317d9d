/*
 * Wraps a two-argument callback around a network send. When the first argument is false, it posts
 * the second argument to the listener through the executor. Otherwise it sends the stored body to
 * the stored Uri, using the loader's auth headers plus the extra headers.
 */
package app.core;

import android.net.Uri;


import java.util.HashMap;
import java.util.function.BiConsumer;

public final class DownloadCallback2 implements BiConsumer {
    public final DriveFileLister loader;
    public final TaskExecutor executor;
    public final ApiInfo listener;
    public final HashMap headers;
    public final Uri uri;
    public final byte[] body;

    public DownloadCallback2(DriveFileLister loader, TaskExecutor executor, ApiInfo listener, HashMap headers, Uri uri, byte[] body) {
        this.loader = loader;
        this.executor = executor;
        this.listener = listener;
        this.headers = headers;
        this.uri = uri;
        this.body = body;
    }

    @Override
    public final void accept(Object any, Object flag) {
        DriveFileLister loader = this.loader;
        // The first argument must be a Boolean: any other type throws ClassCastException, and null
        // throws NullPointerException when unboxed.
        if (!((Boolean) any).booleanValue()) {
            this.executor.execute(new DispatchRunnable2(this.listener, 0, (Boolean) flag));
        } else {
            final HashMap headers = DriveFileLister.authHeaders(loader.accessToken);
            // The extra headers are merged after the auth headers, so a matching key in
            // this.headers replaces the auth value.
            headers.putAll(this.headers);
            final Uri uri = this.uri;
            final String url = uri.toString();
            TaggedHolder2 processor = new TaggedHolder2(loader, this.executor, this.listener, uri, this.body, headers, 5);
            MultiHolder client = loader.client;

            final String contentType = "application/octet-stream";
            // The request is run on the executor held in client.extra, and the loader's executor
            // is passed into the task as well.
            HttpRequestTask request = new HttpRequestTask(client, 2, url, this.body, contentType, headers, 30000, processor, loader.executor);
            ((TaskExecutor)client.extra).execute(request);
        }
    }

	public final BiConsumer andThen(BiConsumer biConsumer) {
		return BiConsumer.super.andThen(biConsumer);
	}
}
