package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * The steps of a cloud sync of a {@link CloudSaveManager} after the server handed out the cloud
 * settings (cloud-get), all on the manager's worker thread.
 * <ol>
 *   <li>The Drive folder of the recordings is the settings' folder path followed by the local
 *   folders below "recordings" (a motion clip of recordings/motion goes to .../motion); it is
 *   looked up, and made where missing ({@link CloudSaveManager#findFolderPath}).</li>
 *   <li>The recordings of the local folder, of the types the manager handles, are listed.</li>
 *   <li>Each one that the Drive folder does not have yet is uploaded with a resumable upload
 *   ({@link CloudSaveManager#createResumableUpload}): the session made, its bytes are sent in
 *   parts of {@link #PART_SIZE} bytes until Drive has them all.</li>
 * </ol>
 * The sync ends with the status of {@link CloudSyncListener}: 0, or the first failure (-2 no
 * cloud account, -3/-4 server unreachable/error, -10.. Drive errors, -20.. local errors).
 */
public final class CloudUploadSteps {
    /** Size of one part of a resumable upload (Drive takes parts in multiples of 256 KiB). */
    public static final int PART_SIZE = 256 * 1024;

    private CloudUploadSteps() {
    }

    /** The cloud settings arrived ({@code TaggedHolder} kind 8): the sync goes on or ends. */
    public static void cloudInfo(CloudSaveManager m, Consumer done, Lock2 result) {
        if (m.shutdown) {
            done.accept(new StatusResult(-1));
            return;
        }
        if (!result.success) {
            done.accept(new StatusResult(-3));
            return;
        }
        ApiResult api = result.apiResult;
        if (api != null && api.isError) {
            done.accept(new StatusResult(-4, api.errorCode));
            return;
        }
        DriveAccount account = (DriveAccount) result.data;
        if (account == null) {
            done.accept(new StatusResult(-2));
            return;
        }
        List types = (List) m.listener.first;
        List localPath = (List) m.listener.second;
        LinkedList drivePath = new LinkedList(account.folders);
        drivePath.addAll(localPath.subList(1, localPath.size()));
        m.findFolderPath(null, drivePath, (status, folderId) -> {
            if (status.isError()) {
                done.accept(status);
                return;
            }
            listLocal(m, done, folderId, types, localPath);
        });
    }

    private static void listLocal(CloudSaveManager m, Consumer done, String folderId, List types, List localPath) {
        Context context = (Context) m.context;
        TabSession request = new TabSession(context, new TaggedHolder(new ApiInfo(context)).buildUsrDirUri());
        request.extra = localPath;
        m.fileStore.query(request, new ActionCallback() {
            @Override
            public void onResult(ActionResult result) {
                if (m.shutdown) {
                    done.accept(new StatusResult(-1));
                    return;
                }
                if (result.items == null) {
                    done.accept(new StatusResult(result.permissionDenied ? -21 : -20));
                    return;
                }
                ArrayList files = new ArrayList();
                for (Object item : result.items) {
                    if (types.contains(((DriveFileEntry) item).mimeType)) {
                        files.add(item);
                    }
                }
                CloudSaveManager.findChildInFolder(m, folderId, files, 0L, (CloudSyncListener) done);
            }
        }, m.executor);
    }

    /**
     * The upload session of {@code upload} (a {@link ShareLinkHandler}: the manager, the
     * {@link BiConsumer} told the outcome, the file and the folder) was asked for
     * ({@code TaggedHolder} kind 13): its address is in the answer's Location header.
     */
    public static void sessionCreated(ShareLinkHandler upload, StatusEvent event) {
        CloudSaveManager m = (CloudSaveManager) upload.owner;
        BiConsumer outcome = (BiConsumer) upload.target;
        DriveFileEntry entry = (DriveFileEntry) upload.extra;
        String location = event.success ? header(event.extra, "Location") : null;
        if (location == null) {
            outcome.accept(new StatusResult(quotaExceeded(event.extra) ? -13 : -15), null);
            return;
        }
        sendPart(m, outcome, Uri.parse(location), entry, 0);
    }

    /**
     * Sends bytes {@code from..} (one part, read from the file now, so a long recording is never
     * held whole) to the upload session at {@code session}.
     */
    private static void sendPart(CloudSaveManager m, BiConsumer outcome, Uri session, DriveFileEntry entry, long from) {
        long length = entry.size;
        byte[] part;
        try (InputStream in = ((Context) m.context).getContentResolver().openInputStream(entry.key)) {
            in.skipNBytes(from);
            part = in.readNBytes((int) Math.min(PART_SIZE, length - from));
        } catch (IOException | RuntimeException e) {
            outcome.accept(new StatusResult(-23), null);
            return;
        }
        long to = from + part.length;
        HashMap headers = new HashMap();
        headers.put("Content-Range", length == 0 ? "bytes */0" : "bytes " + from + "-" + (to - 1) + "/" + length);
        Consumer answer = result -> {
            if (m.shutdown) {
                outcome.accept(new StatusResult(-1), null);
            } else if (!(result instanceof ListingResult)) {
                // No new token for the upload: the Drive access is gone.
                outcome.accept(new StatusResult(-17), null);
            } else if (!((ListingResult) result).success) {
                outcome.accept(new StatusResult(((ListingResult) result).errorCode == 1 ? -13 : -14), null);
            } else if (((ListingResult) result).state.complete) {
                outcome.accept(new StatusResult(0), null);
            } else if (to >= length) {
                // Drive still wants bytes after the last one.
                outcome.accept(new StatusResult(-16), null);
            } else {
                sendPart(m, outcome, session, entry, to);
            }
        };
        new DownloadCallback2(m.driveClient, m.executor, new ApiInfo(answer), headers, session, part).accept(Boolean.TRUE, Boolean.FALSE);
    }

    private static String header(Object headers, String name) {
        if (headers instanceof List) {
            for (Object h : (List) headers) {
                if (h instanceof HttpHeader && name.equalsIgnoreCase(((HttpHeader) h).name)) {
                    return ((HttpHeader) h).value;
                }
            }
        }
        return null;
    }

    /** Whether a failed request's answer is Drive's 403 storageQuotaExceeded. */
    private static boolean quotaExceeded(Object error) {
        HttpResponse response = error instanceof ApiError ? ((ApiError) error).response : null;
        return response != null && response.code == 403 && new String(response.body).contains("storageQuotaExceeded");
    }
}
