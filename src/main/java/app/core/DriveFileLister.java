/*
 * Builds and sends authenticated Google Drive v3 file-list requests. listFiles turns a
 * TabSession's query, page token, page size and sort flag into a /drive/v3/files URI and hands it
 * to sendRequest. sendRequest runs the request on the looper executor when an access token is
 * cached; otherwise it first goes through connect, which authorizes the account through the
 * scheduler with the configured timeout. isUnauthorized reads WWW-Authenticate headers or the
 * status code to decide whether a response means the token was rejected, and authHeaders builds
 * the bearer headers.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class DriveFileLister {
    /** Key of this lister's kind of request (only read, to load the class). */
    public static final Object KEY = new Object();
    /**
     * Matches error="invalid_token" with or without quotes and with any whitespace around the '='.
     */
    public static final Pattern INVALID_TOKEN_PATTERN = Pattern.compile("\\s*error\\s*=\\s*\"?invalid_token\"?");
    /**
     * Stays null until a token is stored; sendRequest checks it to choose between running the
     * request at once and authorizing first.
     */
    public String accessToken;
    public final AccountInfo authProvider;
    public final MultiHolder client;
    public final TaskExecutor executor;
    public final ApiClient scheduler;
    public final long timeoutMillis;

    public DriveFileLister(Context context, Looper looper, AccountInfo accountInfo, long timeoutMillis) {
        this.client = new MultiHolder(context, looper);
        this.executor = ExecutorFactory.forLooper(looper);
        this.scheduler = new ApiClient(context, looper);
        this.authProvider = accountInfo;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * For example, the token "abc" becomes "Bearer abc"; Locale.ENGLISH keeps the formatting the
     * same on every device locale.
     */
    public static HashMap authHeaders(String token) {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", String.format(Locale.ENGLISH, "Bearer %s", new Object[]{token}));
        hashMap.put("Accept", "*/*");
        return hashMap;
    }

    public final void connect(Callback callback, TaskExecutor taskExecutor) {
        // The callback and executor are wrapped in a MultiHolder and passed to authorize, together
        // with the account and the timeout.
        this.scheduler.authorize(this.authProvider, this.timeoutMillis, new MultiHolder(this, taskExecutor, callback, 10, false), taskExecutor);
    }

    public static String escapeQuotes(String str) {
        // Backslashes are escaped before quotes so that the backslashes added for quotes are not
        // doubled; it's becomes it\'s and a\b becomes a\\b.
        return str.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * A Bearer challenge decides the result on its own and overrides the status code; when several
     * Bearer headers are present, the last one's pattern match wins.
     */
    public static boolean isUnauthorized(DriveFileLister driveFileLister, int statusCode, List headers) {
        boolean hasBearerChallenge;
        boolean invalidToken = false;
        if (headers != null) {
            Iterator it = headers.iterator();
            hasBearerChallenge = false;
            while (it.hasNext()) {
                HttpHeader httpHeader = (HttpHeader) it.next();
                if ("WWW-Authenticate".equalsIgnoreCase(httpHeader.name)) {
                    String str = httpHeader.value;
                    if (str.startsWith("Bearer ")) {
                        invalidToken = INVALID_TOKEN_PATTERN.matcher(str).find();
                        hasBearerChallenge = true;
                    }
                }
            }
        } else {
            hasBearerChallenge = false;
        }
        // Without a Bearer challenge header, fall back to the status code
        return !hasBearerChallenge ? statusCode == 401 : invalidToken;
    }

    public final void sendRequest(int requestType, Uri uri, JSONObject jSONObject, int timeoutMs, boolean isRetry, Object callback2, Executor executor) {
        HttpRequest httpRequest = new HttpRequest(requestType, timeoutMs, uri, executor, jSONObject, callback2, this, isRetry);
        if (this.accessToken != null) {
            this.executor.execute(new RequestRunnable(httpRequest, 0));
        } else {
            // Without a token, the request is wrapped together with this lister and the executor
            // and handed to connect instead of being run.
            connect(new ViewModelProviderFactory(this, this.executor, httpRequest, 12), this.executor);
        }
    }

    public final void listFiles(TabSession tabSession, AttributionResultCallback attributionResultCallback, Executor executor) {
        // The start time travels in the TaggedHolder4 passed with the request.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Uri.Builder buildUpon = Uri.parse(this.scheduler.driveUrl("/drive/v3/files")).buildUpon();
        String searchQuery = (String) tabSession.payload;
        if (searchQuery != null) {
            buildUpon.appendQueryParameter("q", searchQuery);
        }
        String pageToken = (String) tabSession.holder;
        if (pageToken != null) {
            buildUpon.appendQueryParameter("pageToken", pageToken);
        }
        // A null page size gives the literal "null", because the Integer cast selects
        // String.valueOf(Object).
        buildUpon.appendQueryParameter("pageSize", String.valueOf((Integer) tabSession.extra));
        buildUpon.appendQueryParameter("fields", "files(id,name,mimeType,modifiedTime,size,thumbnailLink,webContentLink,parents),nextPageToken");
        // When busy is true, the newest files come first; otherwise the oldest come first.
        if (tabSession.busy) {
            buildUpon.appendQueryParameter("orderBy", "modifiedTime desc");
        } else {
            buildUpon.appendQueryParameter("orderBy", "modifiedTime");
        }
        // Request type 0 with an empty JSON body, a 60 second timeout and isRetry false.
        sendRequest(0, buildUpon.build(), new JSONObject(), 60000, false, new TaggedHolder4(elapsedRealtime, executor, attributionResultCallback), this.executor);
    }
}
