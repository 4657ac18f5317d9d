/*
 * Maps storage locations to plain files or Storage Access Framework document trees, and on either
 * backend creates, commits, lists and deletes media files and builds letterboxed thumbnails for
 * them. A file URI is handled through java.io.File paths under the resolved base directory. A tree
 * URI is walked with one child-document query per path segment, through findDocument or
 * createDocumentDirs. New files are first written under a ".pending" name by createPendingFile,
 * and commitPendingFile later renames them to the plain name; both listing methods skip pending
 * names. Thumbnails come from images or from a video's embedded art or middle frame, fitted onto a
 * black canvas of the requested size.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Size;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public abstract class MediaFileUtils {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Rewrites only URIs with the "externalfilesdir" scheme and this app's ".publicstorage"
     * authority into a file URI; any other URI is returned unchanged. For example, a path of
     * Movies/a/b becomes getExternalFilesDir("Movies")/a/b.
     */
    public static Uri resolveUri(Context context, Uri uri) {
        if ("externalfilesdir".equals(uri.getScheme())) {
            String packageName = context.getPackageName();
            Locale locale = Locale.ENGLISH;
            String authority = DialogUtils2.plus(packageName, ".publicstorage");
            // A URI with the right scheme but another authority falls through and is returned as
            // given.
            if (authority.equals(uri.getAuthority())) {
                List<String> pathSegments = uri.getPathSegments();
                if (!pathSegments.isEmpty()) {
                    // The first path segment names the external-files subdirectory type, and each
                    // later segment is appended as a child directory.
                    File externalFilesDir = context.getExternalFilesDir(pathSegments.get(0));
                    for (int i = 1; i < pathSegments.size(); i++) {
                        externalFilesDir = new File(externalFilesDir, pathSegments.get(i));
                    }
                    return Uri.fromFile(externalFilesDir);
                }
                // A matching URI with no path segments cannot be mapped to a directory, so it is
                // rejected rather than passed through.
                throw new IllegalArgumentException(uri.toString());
            }
        }
        return uri;
    }

    /**
     * Scales the bitmap uniformly to fit inside the target size and centres it, padding the unused
     * bands. For a 200x100 target and a 400x100 source, widthScale is 0.5 and heightScale is 1.0,
     * so scale is 0.5 and dy is (100 - 50) / 2 = 25.
     */
    public static Bitmap letterbox(Bitmap bitmap, Size size) {
        float scale;
        float dx;
        float dy;
        Bitmap createBitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Fills the whole canvas with opaque black first, so the bands outside the scaled image
        // have a solid colour instead of transparent pixels.
        canvas.drawColor(-16777216);
        float width = size.getWidth();
        float height = size.getHeight();
        float widthScale = width / bitmap.getWidth();
        float heightScale = height / bitmap.getHeight();
        // The smaller ratio is the one that fits. When width limits the fit, the image spans the
        // full width and is centred vertically; otherwise it spans the full height and is centred
        // horizontally.
        if (heightScale >= widthScale) {
            dx = 0.0f;
            scale = widthScale;
            dy = (height - (bitmap.getHeight() * scale)) / 2.0f;
        } else {
            scale = heightScale;
            dx = (width - (bitmap.getWidth() * scale)) / 2.0f;
            dy = 0.0f;
        }
        Matrix matrix = new Matrix();
        // preScale after postTranslate gives translate times scale, so each pixel is scaled first
        // and then shifted by dx, dy in target pixels.
        matrix.postTranslate(dx, dy);
        matrix.preScale(scale, scale);
        canvas.drawBitmap(bitmap, matrix, new Paint());
        return createBitmap;
    }

    /**
     * Builds the File for a base file URI plus relative path segments without touching the disk. A
     * null list yields the base directory itself, and a non-file URI throws
     * IllegalArgumentException.
     */
    public static File toFile(Uri uri, List<String> list) {
        if (isFileUri(uri)) {
            File file = new File(uri.getPath());
            if (list != null) {
                for (String str : list) {
                    file = new File(file, str);
                }
            }
            return file;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Creates each path level under a file URI in order. Nothing is created when the list is null,
     * including the base directory.
     */
    public static void createDirs(Uri uri, List<String> list) throws IOException {
        if (isFileUri(uri)) {
            File file = new File(uri.getPath());
            if (list != null) {
                for (String str : list) {
                    file = new File(file, str);
                    // mkdir makes only one level, which works because the loop has already ensured
                    // the parent exists; the first level that cannot be created aborts the call
                    // with an IOException naming that path.
                    if (!file.exists() && !file.mkdir()) {
                        String absolutePath = file.getAbsolutePath();
                        Locale locale = Locale.ENGLISH;
                        throw new IOException(DialogUtils2.concat("Cannot create dir ", absolutePath));
                    }
                }
                return;
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Walks a document tree from its root, matching one display name per level, and returns the
     * document URI of the last match. An empty or null list returns the tree's root document, a
     * name missing at any level returns null, and a non-tree URI throws IllegalArgumentException.
     */
    public static Uri findDocument(ContentResolver contentResolver, Uri uri, List<String> list) throws IOException {
        if (DocumentsContract.isTreeUri(uri)) {
            Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
            buildDocumentUriUsingTree.toString();
            String documentId = DocumentsContract.getDocumentId(buildDocumentUriUsingTree);
            if (list != null) {
                for (String str : list) {
                    // Each level's children are listed under the document id found at the previous
                    // level.
                    Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(uri, documentId);
                    buildChildDocumentsUriUsingTree.toString();
                    Cursor cursor = CursorHelper.query(contentResolver, buildChildDocumentsUriUsingTree, new String[]{"_display_name", "document_id"});
                    if (cursor != null) {
                        boolean found = false;
                        while (true) {
                            if (!cursor.moveToNext()) {
                                break;
                            }
                            String string = cursor.getString(cursor.getColumnIndex("_display_name"));
                            // documentId is overwritten on every row, but the loop stops on the
                            // matching row, so after a match it holds that child's id.
                            documentId = cursor.getString(cursor.getColumnIndex("document_id"));
                            if (str.equals(string)) {
                                found = true;
                                break;
                            }
                        }
                        cursor.close();
                        if (found) {
                            buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                        } else {
                            // Any segment not found ends the lookup with null; later segments are
                            // not searched.
                            return null;
                        }
                    } else {
                        Locale locale = Locale.ENGLISH;
                        // A null cursor means the provider could not be queried, which is reported
                        // as an IOException rather than as a missing document.
                        throw new IOException(DialogUtils2.concat("Unable to query childuri ", buildChildDocumentsUriUsingTree.toString()));
                    }
                }
            }
            return buildDocumentUriUsingTree;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Works like findDocument, but a missing level is created as a directory document instead of
     * ending the walk. It returns the URI of the deepest directory, or the tree root for an empty
     * or null list.
     */
    public static Uri createDocumentDirs(ContentResolver contentResolver, Uri uri, List<String> list) throws IOException {
        String str;
        if (list == null) {
            str = "";
        } else {
            // The joined path is used only in error messages.
            str = TextUtils.join(File.separator, list);
        }
        if (DocumentsContract.isTreeUri(uri)) {
            String str2 = str;
            Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
            buildDocumentUriUsingTree.toString();
            String documentId = DocumentsContract.getDocumentId(buildDocumentUriUsingTree);
            if (list != null) {
                for (String str3 : list) {
                    Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(uri, documentId);
                    buildChildDocumentsUriUsingTree.toString();
                    Cursor cursor = CursorHelper.query(contentResolver, buildChildDocumentsUriUsingTree, new String[]{"_display_name", "document_id"});
                    if (cursor != null) {
                        boolean found = false;
                        while (true) {
                            if (!cursor.moveToNext()) {
                                break;
                            }
                            String string = cursor.getString(cursor.getColumnIndex("_display_name"));
                            documentId = cursor.getString(cursor.getColumnIndex("document_id"));
                            if (str3.equals(string)) {
                                found = true;
                                break;
                            }
                        }
                        cursor.close();
                        if (found) {
                            buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                        } else {
                            try {
                                // The new directory is created under the document URI of the
                                // current level.
                                buildDocumentUriUsingTree = DocumentsContract.createDocument(contentResolver, buildDocumentUriUsingTree, "vnd.android.document/directory", str3);
                            } catch (IOException e2) {
                                Locale locale2 = Locale.ENGLISH;
                                throw new IOException(StringFormatter.concat("Unable to create subdir ", str3, " [", str2, "]"), e2);
                            }
                            if (buildDocumentUriUsingTree != null) {
                                // The new directory's id becomes the parent for the next segment's
                                // child query.
                                documentId = DocumentsContract.getDocumentId(buildDocumentUriUsingTree);
                            } else {
                                Locale locale = Locale.ENGLISH;
                                throw new IOException(StringFormatter.concat("Unable to create subdir ", str3, " [", str2, "]"));
                            }
                        }
                    } else {
                        Locale locale = Locale.ENGLISH;
                        throw new IOException(DialogUtils2.concat("Unable to query childuri ", buildChildDocumentsUriUsingTree.toString()));
                    }
                }
            }
            return buildDocumentUriUsingTree;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Finishes a pending write by renaming "<name>.pending" to "<name>" in the same directory, on
     * either the file backend or the document backend. A name without that suffix returns an empty
     * result with no rename attempted. A SecurityException sets securityError, and any other
     * exception sets failed.
     */
    public static RenameResult commitPendingFile(TaggedHolder4 holder) {
        RenameResult result = new RenameResult();
        UriFileRef uriFileRef = (UriFileRef) holder.second;
        Uri uri = uriFileRef.uri;
        Context context = (Context) holder.first;
        resolveUri(context, uri);
        if (uriFileRef.paths == null) {
            Collections.emptyList();
        }
        String name = uriFileRef.name;
        // Only pending names are committed; the substring below strips the eight characters of
        // ".pending", so "clip.mp4.pending" becomes "clip.mp4".
        if (!name.endsWith(".pending")) {
            return result;
        }
        // Name without the ".pending" suffix
        String finalName = name.substring(0, name.length() - 8);
        Uri resolved = resolveUri(context, uriFileRef.uri);
        List<String> list = uriFileRef.paths;
        if (list == null) {
            Collections.emptyList();
        }
        boolean isFile = isFileUri(resolved);
        Uri baseUri = uriFileRef.uri;
        String pendingName = uriFileRef.name;
        RenameState state;
        // For file URIs, the target path is known before the rename, so displayPath and filePath
        // are both set even if the rename then fails.
        if (isFile) {
            state = new RenameState();
            Uri resolveUri2 = resolveUri(context, baseUri);
            if (list == null) {
                list = Collections.emptyList();
            }
            File dir = toFile(resolveUri2, list);
            File pendingFile = new File(dir, pendingName);
            File finalFile = new File(dir, finalName);
            state.target = new UriFileRef(resolveUri2, list, finalName);
            state.displayPath = finalFile.getAbsolutePath();
            state.filePath = finalFile.getAbsolutePath();
            try {
                // renameTo reports failure by returning false rather than throwing, so success can
                // be false with neither error flag set.
                state.success = pendingFile.renameTo(finalFile);
                state.uri = Uri.fromFile(finalFile);
                state.sharedUri = ShareableUris.from(context, state.uri);
            } catch (SecurityException e) {
                state.securityError = true;
            } catch (Exception e) {
                state.failed = true;
            }
        } else {
            // Below API 29, a URI that is not a file URI is rejected outright.
            if (Build.VERSION.SDK_INT < 29) {
                throw new IllegalArgumentException();
            }
            state = new RenameState();
            Uri resolveUri2 = resolveUri(context, baseUri);
            if (list == null) {
                list = Collections.emptyList();
            }
            ContentResolver contentResolver = context.getContentResolver();
            state.target = new UriFileRef(resolveUri2, list, finalName);
            String separator = File.separator;
            // The display path is relative to the tree. Paths [a, b] with name x.mp4 give
            // "a/b/x.mp4", and an empty list gives "/x.mp4".
            state.displayPath = TextUtils.join(separator, list) + separator + finalName;
            try {
                // A missing parent folder or missing pending child skips the rename and leaves no
                // error flag set.
                Uri parentDocument = findDocument(contentResolver, resolveUri2, list);
                if (parentDocument != null) {
                    Cursor cursor = CursorHelper.query(contentResolver,
                            DocumentsContract.buildChildDocumentsUriUsingTree(resolveUri2,
                            DocumentsContract.getDocumentId(parentDocument)), new String[]{"_display_name", "document_id"});
                    if (cursor != null) {
                        Uri pendingDocument = null;
                        while (cursor.moveToNext()) {
                            int columnIndex = cursor.getColumnIndex("_display_name");
                            String documentId = cursor.getString(cursor.getColumnIndex("document_id"));
                            if (pendingName.equals(cursor.getString(columnIndex))) {
                                pendingDocument = DocumentsContract.buildDocumentUriUsingTree(resolveUri2, documentId);
                                break;
                            }
                        }
                        cursor.close();
                        if (pendingDocument != null) {
                            // renameDocument returns the possibly changed document URI, which
                            // becomes both the result URI and the shared URI; a null return counts
                            // as failure.
                            Uri renamed = DocumentsContract.renameDocument(contentResolver, pendingDocument, finalName);
                            state.success = renamed != null;
                            state.uri = renamed;
                            state.sharedUri = renamed;
                        }
                    }
                }
            } catch (SecurityException e) {
                // Permission failures are reported separately from other errors so callers can
                // tell them apart.
                state.securityError = true;
            } catch (Exception e) {
                state.failed = true;
            }
        }
        // The state is copied field by field into a fresh result, which is the one returned.
        RenameResult renameResult = new RenameResult();
        renameResult.success = state.success;
        if (state.failed) {
            renameResult.failed = true;
        }
        if (state.securityError) {
            renameResult.securityError = true;
        }
        renameResult.displayPath = state.displayPath;
        renameResult.filePath = state.filePath;
        renameResult.target = state.target;
        renameResult.uri = state.uri;
        renameResult.sharedUri = state.sharedUri;
        return renameResult;
    }

    /**
     * Creates an empty "<name>.pending" file or document where the final file will live, creating
     * any missing parent folders. The holder's first field is the Context, its second the target
     * reference and, for documents, its third the MIME type. Failures are not thrown: the session
     * is returned with busy left unset, and only a non-file URI below API 29 throws.
     */
    public static TabSession createPendingFile(ViewModelProviderFactory viewModelProviderFactory) {
        Uri uri;
        ViewModelProviderFactory viewModelProviderFactory2 = viewModelProviderFactory;
        UriFileRef uriFileRef = (UriFileRef) viewModelProviderFactory2.second;
        Context context = (Context) viewModelProviderFactory2.first;
        Uri resolveUri = resolveUri(context, uriFileRef.uri);
        if (isFileUri(resolveUri)) {
            TabSession tabSession = new TabSession(5, false);
            Uri resolveUri2 = resolveUri(context, uriFileRef.uri);
            List<String> list = uriFileRef.paths;
            // The pending name is the requested name followed by ".pending", which
            // commitPendingFile later strips.
            String pendingName = DialogUtils2.buildString(new StringBuilder(), uriFileRef.name, ".pending");
            tabSession.payload = new UriFileRef(resolveUri2, list, pendingName);
            File file = toFile(resolveUri2, list);
            File file2 = new File(file, pendingName);
            file2.getAbsolutePath();
            tabSession.extra = file2.getAbsolutePath();
            uri = Uri.fromFile(file2);
            ShareableUris.from(context, uri);
            tabSession.holder = uri;
            try {
                // Parent directories must exist before createNewFile, which does not create them.
                createDirs(resolveUri2, list);
                try {
                    // createNewFile returns false when the file already exists, so busy marks only
                    // a file this call actually created.
                    if (!file2.createNewFile()) {
                        file2.getAbsolutePath();
                    } else {
                        tabSession.busy = true;
                    }
                } catch (IOException | SecurityException unused) {
                    file2.getAbsolutePath();
                }
            } catch (IOException | SecurityException unused2) {
                resolveUri2.toString();
                list.toString();
            }
            // For files, the payload reference, path and file URI are set even when creation
            // failed.
            return tabSession;
        } else if (Build.VERSION.SDK_INT >= 29) {
            TabSession tabSession2 = new TabSession(5, false);
            ContentResolver contentResolver = context.getContentResolver();
            Uri resolveUri3 = resolveUri(context, uriFileRef.uri);
            String pendingName2 = DialogUtils2.buildString(new StringBuilder(), uriFileRef.name, ".pending");
            String join = uriFileRef.paths == null ? "" : TextUtils.join(File.separator, uriFileRef.paths);
            try {
                // The returned URI is the deepest folder, which becomes the parent of the new
                // document.
                uri = createDocumentDirs(contentResolver, resolveUri3, uriFileRef.paths);
                try {
                    // The document's MIME type comes from the holder's third field; holder and
                    // busy are set only when the provider returned a document.
                    uri = DocumentsContract.createDocument(contentResolver, uri, (String) viewModelProviderFactory2.third, pendingName2);
                    if (uri != null) {
                        tabSession2.holder = uri;
                        tabSession2.busy = true;
                    }
                } catch (FileNotFoundException unused3) {
                }
            } catch (IOException unused4) {
                resolveUri3.toString();
                join.toString();
            }
            return tabSession2;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Produces a letterboxed thumbnail for a video descriptor, or null when no image can be
     * obtained or any step throws.
     */
    public static Bitmap getVideoThumbnail(FileDescriptor fileDescriptor, Size size) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(fileDescriptor);
            byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
            // Embedded cover art is preferred over extracting a frame.
            if (embeddedPicture != null) {
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                if (decodeByteArray == null) {
                    return null;
                }
                return letterbox(decodeByteArray, size);
            }
            // Duration in milliseconds; take the frame in the middle (in microseconds)
            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            if (extractMetadata == null) {
                return null;
            }
            // getFrameAtTime takes microseconds, so a 10000 ms duration gives 10000 * 1000 / 2 =
            // 5,000,000.
            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime((Long.parseLong(extractMetadata) * 1000) / 2);
            if (frameAtTime != null) {
                return letterbox(frameAtTime, size);
            }
            return null;
        } catch (Exception e2) {
            e2.getMessage();
            return null;
        } finally {
            try {
                // The retriever is released on every path, including the early returns; the
                // IOException catch is required because release is declared to throw it.
                mediaMetadataRetriever.release();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Returns the cache path cacheDir/thumbnails/<segments>/<name>.jpg, creating the directories
     * as needed; paths [a] with name v give thumbnails/a/v.jpg. It returns null when any directory
     * cannot be created, and the list must not be null.
     */
    public static File getThumbnailCacheFile(Context context, List<String> list, String str) {
        File file = new File(context.getCacheDir(), "thumbnails");
        if (file.exists() || file.mkdirs()) {
            for (String str2 : list) {
                file = new File(file, str2);
                if (!file.exists() && !file.mkdir()) {
                    return null;
                }
            }
            Locale locale = Locale.ENGLISH;
            // The file itself is not created here; callers write or delete it.
            return new File(file, DialogUtils2.plus(str, ".jpg"));
        }
        return null;
    }

    /**
     * Opens the URI read-only and builds a letterboxed thumbnail chosen by the MIME type guessed
     * from the given file name. Any result, including a failure to open or an unsupported type, is
     * wrapped with a null bitmap rather than thrown.
     */
    public static InfoHandler loadThumbnail(ContentResolver contentResolver, Uri uri, String str, Size size) {
        String mimeType;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                try {
                    // The type comes from the name string, not from the content, so a misnamed
                    // file takes the wrong branch.
                    mimeType = MimeTypeGuesser.guess(str);
                    if (mimeType.startsWith("video/")) {
                        return new InfoHandler(15, getVideoThumbnail(parcelFileDescriptor.getFileDescriptor(), size));
                    } else if (mimeType.startsWith("image/")) {
                        Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                        if (decodeFileDescriptor != null) {
                            decodeFileDescriptor = letterbox(decodeFileDescriptor, size);
                        }
                        return new InfoHandler(15, decodeFileDescriptor);
                    } else {
                        return new InfoHandler(15, null);
                    }
                } finally {
                    try {
                        // Runs after each return above has computed its bitmap, so the descriptor
                        // is closed whichever branch was taken.
                        parcelFileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
            } else {
                uri.toString();
                // A null descriptor and a missing file both yield the same empty result.
                return new InfoHandler(15, null);
            }
        } catch (FileNotFoundException unused) {
            uri.toString();
            return new InfoHandler(15, null);
        }
    }

    /**
     * The comparison ignores case, and a URI with no scheme is not a file URI.
     */
    public static boolean isFileUri(Uri uri) {
        return "file".equalsIgnoreCase(uri.getScheme());
    }

    /**
     * Recursively lists files under the directory path str, skipping pending files. linkedList
     * holds optional names that filter one directory level each, and list holds the relative
     * segments recorded in each entry. With filter [a] and subfolders a and b, only a is entered,
     * and everything below a is listed.
     */
    public static ArrayList<DriveFileEntry> listLocalFiles(Context context, Uri uri, LinkedList<String> linkedList, String str, List<String> list) {
        String str2;
        ArrayList<DriveFileEntry> arrayList = new ArrayList<>();
        File[] listFiles = new File(str).listFiles();
        // listFiles returns null when str is not a readable directory, which yields an empty
        // result.
        if (listFiles != null) {
            // The first remaining path segment, if any, filters this level
            if (linkedList.isEmpty()) {
                str2 = null;
            } else {
                str2 = linkedList.remove(0);
            }
            for (File file : listFiles) {
                String name = file.getName();
                // With no filter left, every entry at this level matches.
                if (str2 == null || name.equals(str2)) {
                    if (file.isFile()) {
                        // Files still being written under the pending name are hidden from
                        // listings.
                        if (!name.endsWith(".pending")) {
                            Uri fromFile = Uri.fromFile(file);
                            long lastModified = file.lastModified();
                            long length = file.length();
                            String mimeType = MimeTypeGuesser.guess(file.getName());
                            UriFileRef uriFileRef = new UriFileRef(uri, list, name);
                            arrayList.add(new DriveFileEntry(fromFile, ShareableUris.from(context, fromFile), uriFileRef, lastModified, length, mimeType));
                        }
                    } else if (file.isDirectory()) {
                        String absolutePath = file.getAbsolutePath();
                        ArrayList<String> arrayList2 = new ArrayList<>(list);
                        arrayList2.add(name);
                        // Each subdirectory gets its own copy of the remaining filters, so one
                        // sibling's recursion cannot consume them for another, and gets the
                        // parent's segments plus its own name.
                        arrayList.addAll(listLocalFiles(context, uri, new LinkedList<>(linkedList), absolutePath, arrayList2));
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Recursively lists the file documents under document uri2 of tree uri, skipping pending
     * names. list holds the path segments leading to uri2. A failed or empty query on uri2 throws
     * IllegalArgumentException, and a failed child query throws IOException.
     */
    public static ArrayList<DriveFileEntry> listDocumentTree(ContentResolver contentResolver, Uri uri, Uri uri2, List<String> list) throws IOException {
        Uri uri3 = uri;
        ArrayList<DriveFileEntry> arrayList = new ArrayList<>();
        Cursor cursor = CursorHelper.query(contentResolver, uri2, new String[]{"_display_name"});
        if (cursor == null) {
            Locale locale = Locale.ENGLISH;
            throw new IllegalArgumentException(DialogUtils2.concat("Cannot query ", uri2.toString()));
        } else if (!cursor.moveToNext()) {
            Locale locale2 = Locale.ENGLISH;
            throw new IllegalArgumentException(DialogUtils2.concat("Empty query ", uri2.toString()));
        } else {
            // The folder's own display name is appended to the path, so entries record the listed
            // folder itself as their last segment, including the starting folder.
            String string = cursor.getString(cursor.getColumnIndex("_display_name"));
            ArrayList<String> arrayList2 = new ArrayList<>(list);
            arrayList2.add(string);
            cursor.close();
            Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(uri3, DocumentsContract.getDocumentId(uri2));
            Cursor childCursor = CursorHelper.query(contentResolver, buildChildDocumentsUriUsingTree, new String[]{"_display_name", "document_id", "mime_type", "_size", "last_modified"});
            if (childCursor != null) {
                while (childCursor.moveToNext()) {
                    String string2 = childCursor.getString(childCursor.getColumnIndex("_display_name"));
                    String string3 = childCursor.getString(childCursor.getColumnIndex("document_id"));
                    String string4 = childCursor.getString(childCursor.getColumnIndex("mime_type"));
                    long size = childCursor.getLong(childCursor.getColumnIndex("_size"));
                    long lastModified = childCursor.getLong(childCursor.getColumnIndex("last_modified"));
                    Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri3, string3);
                    // Directories are identified by the document directory MIME type and recursed
                    // into rather than listed.
                    if (!"vnd.android.document/directory".equals(string4)) {
                        if (!string2.endsWith(".pending")) {
                            arrayList.add(new DriveFileEntry(buildDocumentUriUsingTree, buildDocumentUriUsingTree, new UriFileRef(uri3, arrayList2, string2), lastModified, size, string4));
                        }
                    } else {
                        // The child directory's document URI becomes uri2 for the next level, with
                        // the extended segment list.
                        arrayList.addAll(listDocumentTree(contentResolver, uri3, buildDocumentUriUsingTree, arrayList2));
                    }
                }
                childCursor.close();
                return arrayList;
            }
            Locale locale3 = Locale.ENGLISH;
            // Unlike the query on uri2 itself, a failed child query is reported as an IOException.
            throw new IOException(DialogUtils2.concat("Cannot query ", buildChildDocumentsUriUsingTree.toString()));
        }
    }

    /**
     * Deletes the file named by the request on the file or document backend, and on success also
     * deletes its cached thumbnail. The first boolean is whether the delete succeeded and the
     * second whether a SecurityException stopped it.
     */
    public static BooleanPair deletePendingFile(TaggedHolder holder) {
        BooleanPair booleanPair;
        UriFileRef resolveRequest = TaggedHolder.resolveRequest(holder);
        if (isFileUri(resolveRequest.uri)) {
            UriFileRef resolveRequest2 = TaggedHolder.resolveRequest(holder);
            File file = toFile(resolveRequest2.uri, resolveRequest2.paths);
            File file2 = new File(file, resolveRequest2.name);
            try {
                // File.delete signals failure by returning false, so (false, false) can mean a
                // missing file as well as an error.
                booleanPair = new BooleanPair(file2.delete(), false);
            } catch (SecurityException unused) {
                booleanPair = new BooleanPair(false, true);
            } catch (Exception unused2) {
                booleanPair = new BooleanPair(false, false);
            }
            // The cache file is looked up from the same path segments and name used by
            // getThumbnailCacheFile.
            if (booleanPair.first) {
                File thumbnailCacheFile = getThumbnailCacheFile((Context) holder.first, resolveRequest.paths, resolveRequest.name);
                if (thumbnailCacheFile != null) {
                    thumbnailCacheFile.delete();
                }
            }
            return booleanPair;
        }
        int i = Build.VERSION.SDK_INT;
        // Document deletion is attempted only on API 29 and newer; older versions fall through to
        // the IllegalArgumentException below.
        if (i >= 29) {
            String[] strArr = {"_display_name", "document_id"};
            BooleanPair booleanPair2 = new BooleanPair(false, false);
            try {
                UriFileRef resolveRequest3 = TaggedHolder.resolveRequest(holder);
                Uri uri = resolveRequest3.uri;
                ContentResolver contentResolver2 = ((Context) holder.first).getContentResolver();
                Uri findDocument = findDocument(contentResolver2, uri, resolveRequest3.paths);
                if (findDocument != null) {
                    Cursor cursor = CursorHelper.query(contentResolver2, DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(findDocument)), strArr);
                    if (cursor != null) {
                        Uri uri2 = null;
                        while (true) {
                            if (!cursor.moveToNext()) {
                                break;
                            }
                            String string = cursor.getString(cursor.getColumnIndex("_display_name"));
                            String string2 = cursor.getString(cursor.getColumnIndex("document_id"));
                            if (resolveRequest3.name.equals(string)) {
                                uri2 = DocumentsContract.buildDocumentUriUsingTree(uri, string2);
                                break;
                            }
                        }
                        cursor.close();
                        if (uri2 != null) {
                            // removeDocument takes the parent document as well as the child, here
                            // the folder found by findDocument.
                            booleanPair2 = new BooleanPair(DocumentsContract.removeDocument(contentResolver2, uri2, findDocument), false);
                        }
                    }
                }
            } catch (SecurityException unused3) {
                // Other exceptions leave the initial (false, false) result in place.
                booleanPair2 = new BooleanPair(false, true);
            } catch (Exception unused4) {
            }
            if (booleanPair2.first) {
                File thumbnailCacheFile2 = getThumbnailCacheFile((Context) holder.first, resolveRequest.paths, resolveRequest.name);
                if (thumbnailCacheFile2 != null) {
                    thumbnailCacheFile2.delete();
                }
            }
            return booleanPair2;
        }
        throw new IllegalArgumentException();
    }
}
