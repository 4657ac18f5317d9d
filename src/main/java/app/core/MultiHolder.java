/*
 * Bundles many unrelated roles into one class: each constructor picks a role by setting kind and
 * fills the untyped slots owner, payload and extra with the objects that role needs. The methods
 * then cast those slots back to the types their role stored, so calling a method on a holder built
 * for another kind fails with a ClassCastException or a NullPointerException. The roles include a
 * RecyclerView child list with hidden-child tracking (kind 5), styled-attribute lookups (kind 26),
 * a pointer hit-path tree (kind 18), emoji sequence matching (kind 11), a request queue with
 * timeouts (kind 14) and a colour transform (kind 8). The interface callbacks bindState,
 * onTaskComplete and toString branch on kind. Other methods rely on the caller to use them only on
 * a holder of the right kind.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import enstone.camg.app.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.json.JSONObject;

public class MultiHolder implements
        NavigationHost, BindableHolder, CloudGetCallback, AttributionResultCallback,
        DataCallback, ContentInfo2, ClipSource, TaskCallback {
    /**
     * Selects the role. Each constructor sets it, either to a fixed value or to the number the
     * caller gives. bindState, onTaskComplete and toString read it to choose a branch.
     */
    public int kind;
    /**
     * owner, payload and extra have no fixed meaning. Their types depend on kind, as the
     * constructor that set kind shows, and every reader casts them.
     */
    public Object owner;
    public Object payload;
    public Object extra;
    /** Kind 14: the executor requests are sent from (same as extra). */
    public Object executor;
    public static MultiHolder altInstance;
    public static MultiHolder instance;
    public static final DefaultHandler DEFAULT_HANDLER = new DefaultHandler(0);
    public static final DefaultTask DEFAULT_TASK = new DefaultTask(0);

    /**
     * Sets only kind. All three slots stay null until the caller, or a setter such as
     * setNavigationIconWithDescription2, fills them.
     */
    public MultiHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 0 keeps two single-thread executors, a scheduler in payload and a plain executor in
     * extra, and keeps the context in owner.
     */
    public MultiHolder(Context context) {
        kind = 0;
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        this.payload = scheduler;
        this.extra = Executors.newSingleThreadExecutor();
        this.owner = context;
        // The initial delay of 0 makes the first run happen at once. After that it repeats every
        // 86400 seconds, which is once a day, on the scheduler's single thread.
        scheduler.scheduleAtFixedRate(
                new ServicesUnavailableTask(26, this), 0L, 86400L, TimeUnit.SECONDS);
    }

    public MultiHolder(LinkedOwner linkedOwner) {
        kind = 1;
        payload = null;
        extra = null;
        owner = linkedOwner;
    }

    /**
     * The int becomes kind. Kind 28 gets immutable empty lists. Any other kind gets a growable
     * list in owner that collects AnimatorHolder entries, plus one AnimListener in extra that
     * addAnimator attaches to every animator it stores.
     */
    public MultiHolder(int size) {
        kind = size;
        switch (kind) {
            case 28:
                owner = Collections.emptyList();
                payload = Collections.emptyList();
                return;
            default:
                owner = new ArrayList();
                payload = null;
                extra = new AnimListener(9, this);
                return;
        }
    }

    @Override
    public void onDataReceived(boolean success, ApiError dataSource, ArrayList arrayList, byte data[]) {
        // The response is applied only while the view in owner still carries payload as its tag.
        // If the view has been rebound to another tag meanwhile, the late result is dropped so it
        // does not overwrite the newer image.
        if (((View) owner).getTag() != payload) return;
        ImageView imageView = (ImageView) extra;
        // Decoding is tried only when success is false and dataSource is null. Every other
        // combination, and bytes that BitmapFactory cannot decode (it returns null), end with the
        // broken-image drawable.
        if (!success && dataSource == null) {
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (decodedBitmap != null) {
                imageView.setImageBitmap(decodedBitmap);
                return;
            }
        }
        imageView.setImageResource(R.drawable.ic_baseline_broken_image_24_12_white);
    }

    @Override
    public Uri getContentUri() {
        return (Uri) owner;
    }

    @Override
    public void releasePermission() {
    }

    /**
     * Kind 2 snapshots the toolbar's navigation icon and content description at construction.
     * getIcon returns that original icon, and setNavigationDescription(0) restores the original
     * description.
     */
    public MultiHolder(Toolbar paramToolbar) {
        kind = 2;
        owner = paramToolbar;
        payload = paramToolbar.getNavigationIcon();
        extra = paramToolbar.getNavigationContentDescription();
    }

    /**
     * Builds a kind 26 holder around the resolved TypedArray. Release it with recycleAttributes
     * after the last get*Attr call.
     */
    public static MultiHolder obtainAttributes(Context context, AttributeSet attrs, int[] set) {
        return new MultiHolder(context, context.obtainStyledAttributes(attrs, set));
    }

    /**
     * Passes 0 as the default style resource, so only the theme attribute defStyleAttr can supply
     * default values.
     */
    public static MultiHolder obtainAttributesWithStyle(Context context, AttributeSet attrs, int[] set,
                                                        int defStyleAttr) {
        return new MultiHolder(context, context.obtainStyledAttributes(attrs, set, defStyleAttr, 0));
    }

    public static final SharedPreferences getAppSetIdPreferences(Context context) {
        // Mode 0 is the private mode, so only this app's processes read the file.
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    public static final void storeAppSetIdLastUsedTime(Context context) throws AppSetIdStorageException {
        SharedPreferences preferences = getAppSetIdPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        // commit writes synchronously and returns false when the write fails. That failure is
        // turned into AppSetIdStorageException, so a caller knows the timestamp was not saved.
        if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            String packageName = String.valueOf(context.getPackageName());
            if (packageName.length() != 0) {
                "Failed to store app set ID last used time for App ".concat(packageName);
            }
            throw new AppSetIdStorageException("Failed to store the app set ID last used time.");
        }
    }

    /**
     * Needs a kind 21 holder: extra is the host name and owner the AccountScope.
     */
    public static final URL buildSettingsUrl(MultiHolder holder) throws MalformedURLException {
        // The builder encodes each appended segment. The path becomes
        // spi/v2/platforms/android/gmp, then the app id, then settings.
        Uri.Builder builder = new Uri.Builder().scheme("https").authority((String) holder.extra).appendPath("spi")
                .appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp");
        AccountScope accountScope = (AccountScope) holder.owner;
        Uri.Builder settingsBuilder = builder.appendPath(accountScope.appId).appendPath("settings");
        AppVersionInfo versionInfo = accountScope.versionInfo;
        // Both version strings go into the query, so a change to either one yields a different URL
        // for the same app id.
        Uri.Builder queryBuilder = settingsBuilder.appendQueryParameter("build_version", versionInfo.buildVersion)
                .appendQueryParameter("display_version", versionInfo.displayVersion);
        // Converting the built Uri to a java.net.URL is where MalformedURLException can arise; it
        // is passed on to the caller.
        return new URL(queryBuilder.build().toString());
    }

    // Deletes a whole emoji span when the cursor touches or sits inside it.
    public static boolean deleteEmojiSpan(Editable editable, KeyEvent event, boolean forwardDelete) {
        // Any held modifier, such as shift or alt, leaves the key to normal handling, and the
        // method returns false.
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Acts only on a collapsed cursor. A missing selection (-1) or a selected range falls
        // through to false.
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            EmojiMarkerSpan[] spans = editable.getSpans(selectionStart, selectionEnd, EmojiMarkerSpan.class);
            if (spans != null && spans.length > 0) {
                for (EmojiMarkerSpan span : spans) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    // Example: with a span covering [3,5), backspace at cursor 5 matches because
                    // spanEnd is 5. Forward delete at cursor 3 matches because spanStart is 3. A
                    // cursor at 4 lies inside, so either direction deletes.
                    if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd) {
                        // Only the first matching span is removed. The true result lets the caller
                        // consume the key event.
                        editable.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores the string in owner, where build() reads it as the backend name. A null fails here at
     * once instead of later in build.
     */
    public void setNavigationIconWithDescription2(String paramString) {
        if (paramString == null) {
            throw new NullPointerException("Null backendName");
        }
        owner = paramString;
    }

    /**
     * Needs a holder from the int constructor with a kind other than 28, whose owner list can grow
     * and whose extra holds the shared AnimListener. The listener is added to the animator before
     * the holder is stored.
     */
    public void addAnimator(int[] paramArrayOfInt, ValueAnimator paramValueAnimator) {
        AnimatorHolder animHolder = new AnimatorHolder(paramArrayOfInt, paramValueAnimator);
        paramValueAnimator.addListener((AnimListener) extra);
        ((ArrayList) owner).add(animHolder);
    }

    public void addViewInternal(View paramView, int paramInt, boolean paramBoolean) {
        RecyclerView recyclerView = (RecyclerView) ((TypedHolder) owner).target;
        // A negative index means append after the last raw child. Any other index counts visible
        // children only and is turned into a raw index by findOffsetForPosition.
        if (paramInt < 0) {
            paramInt = recyclerView.getChildCount();
        } else {
            paramInt = findOffsetForPosition(paramInt);
        }
        ((ChildIndex) payload).insertAt(paramInt, paramBoolean);
        // ChildIndex is told about the insertion first, so the hidden flag sits at the same raw
        // index the view is about to take in the RecyclerView.
        if (paramBoolean) {
            hideView(paramView);
        }
        // Adds the view and tells the adapter and the listeners, as the RecyclerView's own
        // callback does.
        androidx.recyclerview.widget.RecyclerViewAccess.addView(recyclerView, paramView, paramInt);
    }

    @Override
    public void setNavigationIconWithDescription(Drawable paramDrawable, int paramInt) {
        ((Toolbar) owner).setNavigationIcon(paramDrawable);
        // The description id goes through setNavigationDescription, so 0 restores the description
        // saved at construction.
        setNavigationDescription(paramInt);
    }

    @Override
    public ValueWrapper submit() {
        ResultCallback2 handler = new ResultCallback2();
        SubmitTask task = new SubmitTask(this, 12, handler);
        ExecutorService exec = (ExecutorService) extra;
        exec.execute(task);
        return handler.task;
    }

    @Override
    public void bindState(Lock2 lock2) {
        switch (kind) {
            case 6: {
                Context context = (Context) owner;
                TextView textView = (TextView) payload;
                // An incomplete result and a failed result, checked next, both show the same
                // cannot-access message.
                if (!lock2.completed) {
                    textView.setText(context.getString(R.string.cloud_settings_fragment_cloud_error_cannot_access_master_server));
                    return;
                }
                ApiResult apiResult = (ApiResult) lock2.error;
                if (apiResult != null && apiResult.failed) {
                    textView.setText(context.getString(R.string.cloud_settings_fragment_cloud_error_cannot_access_master_server));
                    return;
                }
                DriveAccount account = (DriveAccount) lock2.account;
                // The account line needs a non-empty email, though the text it shows is built from
                // displayName. Without an account or email, the default text in extra is shown.
                if (account != null && !TextUtils.isEmpty(account.email)) {
                    textView.setText(context.getString(R.string.cloud_settings_fragment_cloud_gdrive_account, account.displayName));
                    return;
                }
                textView.setText((String) extra);
                return;
            }
            default: {
                // The flag found is set when the result is completed, not failed, and an account
                // exists; that account's Drive token is stored as the lister's access token. The
                // flag missing is set when the result is completed and not failed but has no
                // account. Both flags stay false when the result is incomplete or failed.
                boolean accountMissing = true, accountFound = false;
                if (lock2.completed) {
                    ApiResult apiResult = (ApiResult) lock2.error;
                    if (apiResult == null || !apiResult.failed) {
                        DriveAccount account = (DriveAccount) lock2.account;
                        if (account != null) {
                            ((DriveFileLister) extra).accessToken = account.token;
                            accountMissing = false;
                            accountFound = true;
                        }
                    } else accountMissing = false;
                } else accountMissing = false;
                // Example: a completed, unfailed result with no account gives found false and
                // missing true. The task carries both flags to the callback in payload and runs
                // through the TaskExecutor in owner.
                AccountResultTask c = new AccountResultTask((Callback) payload, accountFound, accountMissing);
                TaskExecutor worker = (TaskExecutor) owner;
                worker.execute(c);
                return;
            }
        }
    }

    @Override
    public Drawable getIcon() {
        return (Drawable) payload;
    }

    @Override
    public void setNavigationDescription(int paramInt) {
        Toolbar toolbar = (Toolbar) owner;
        if (paramInt == 0) {
            toolbar.setNavigationContentDescription((CharSequence) extra);
        } else {
            toolbar.setNavigationContentDescription(paramInt);
        }
    }

    @Override
    public Context getContext2() {
        return ((Toolbar) owner).getContext();
    }


    public void attachView(View paramView, int paramInt, ViewGroup.LayoutParams paramLayoutParams, boolean paramBoolean) {
        RecyclerView viewGroup = (RecyclerView) ((TypedHolder) owner).target;
        // Uses the same index rule as addViewInternal: negative appends, otherwise the visible
        // position is turned into a raw index.
        paramInt = paramInt < 0 ? viewGroup.getChildCount() : findOffsetForPosition(paramInt);
        ((ChildIndex) payload).insertAt(paramInt, paramBoolean);
        if (paramBoolean) {
            hideView(paramView);
        }
        // The RecyclerView's callback rejects a child that is neither detached nor ignored
        // ("Called attach on a child which is not detached: "), clears the detached flag (256) that
        // detachView sets and attaches the view; the holder flags are internal to AndroidX.
        androidx.recyclerview.widget.RecyclerViewAccess.attachViewToParent(viewGroup, paramView, paramInt, paramLayoutParams);
    }

    /**
     * Turns a visible position into a raw child index. The loop jumps v by the gap between the
     * wanted position and v's visible index, v minus offsetOf(v), until they match, then steps
     * past entries isHidden reports. If offsetOf counts hidden entries before v and raw entries 1
     * and 2 are hidden, position 1 gives diff 0 at v 1, and the inner loop returns 3.
     */
    public int findOffsetForPosition(int paramInt) {
        // A negative position, or a search that runs past the last child, yields -1.
        if (paramInt < 0) {
            return -1;
        }
        int size = ((RecyclerView) ((TypedHolder) owner).target).getChildCount();
        int v = paramInt;
        while (v < size) {
            ChildIndex childIndex = (ChildIndex) payload;
            int diff = paramInt - (v - childIndex.offsetOf(v));
            if (diff == 0) {
                while (childIndex.isHidden(v)) {
                    v++;
                }
                return v;
            }
            // Continuing the example, position 2 moves v from 2 to 3 to 4 (diff 1, then 1, then 0)
            // and returns raw index 4.
            v += diff;
        }
        return -1;
    }

    public void detachView(int paramInt) {
        // The visible position is translated before ChildIndex drops its entry, so bookkeeping and
        // the RecyclerView's child list stay aligned.
        paramInt = findOffsetForPosition(paramInt);
        ((ChildIndex) payload).removeAt(paramInt);
        RecyclerView recyclerView = (RecyclerView) ((TypedHolder) owner).target;
        // The RecyclerView's callback rejects detaching twice unless the holder is ignored ("called
        // detach on an already detached child "), sets the detached flag (256) and detaches the
        // view; the holder flags are internal to AndroidX.
        androidx.recyclerview.widget.RecyclerViewAccess.detachViewFromParent(recyclerView, paramInt);
    }

    public View getChildAtPosition(int paramInt) {
        // A position with no visible child maps to -1, for which the ViewGroup's getChildAt
        // returns null.
        paramInt = findOffsetForPosition(paramInt);
        return ((RecyclerView) ((TypedHolder) owner).target).getChildAt(paramInt);
    }

    /**
     * Uses a raw index that counts hidden children too, unlike getChildAtPosition.
     */
    public View getRecyclerChildAt(int paramInt) {
        return ((RecyclerView) ((TypedHolder) owner).target).getChildAt(paramInt);
    }

    public int getRecyclerChildCount() {
        return ((RecyclerView) ((TypedHolder) owner).target).getChildCount();
    }

    /**
     * Example: 5 raw children with 2 views in the hidden list give 3.
     */
    public int getVisibleChildCount() {
        return ((RecyclerView) ((TypedHolder) owner).target).getChildCount() - ((ArrayList) this.extra).size();
    }

    public void hideView(View paramView) {
        ((ArrayList) extra).add(paramView);
        TypedHolder typedHolder = (TypedHolder) owner;
        // The holder keeps the pending importance, else the view's current one, and the view gets
        // 4; while the RecyclerView computes a layout, 4 waits as the pending importance. The
        // holder's saved and pending importance are internal to AndroidX, so the RecyclerView's
        // callback does this.
        RecyclerView recyclerView = (RecyclerView) typedHolder.target;
        androidx.recyclerview.widget.RecyclerViewAccess.onEnteredHiddenState(recyclerView, paramView);
    }

    /**
     * The low two bits of the run's flags cache the answer: 0 means not yet checked, 1 means no
     * glyph and 2 means glyph. After the first check, later calls skip measuring. The method
     * returns true only when those bits are 2.
     */
    public boolean isEmojiSpanNeeded(CharSequence sequence, int start, int end, GlyphRun paramGlyphRun) {
        if ((paramGlyphRun.flags & 0x3) == 0) {
            EmojiHelper glyphChecker = (EmojiHelper) extra;
            TableView table = paramGlyphRun.table();
            int offset = table.fieldOffset(8);
            // Reads the short at the table's field 8, or 0 when that field's offset is 0. Below
            // API 23, runs whose value exceeds the SDK level are marked false without measuring.
            short glyphIndex = offset != 0 ? ((ByteBuffer) table.buffer).getShort(offset + table.base) : 0;
            glyphChecker.getClass();

            int sdkInt = Build.VERSION.SDK_INT;
            boolean result;
            check:
            {
                if (sdkInt >= 23 || glyphIndex <= sdkInt) {
                    ThreadLocal threadLocal = EmojiHelper.builders;
                    // Each thread reuses its own StringBuilder. Its length is reset before copying
                    // [start, end), so text from an earlier call never leaks in.
                    if (threadLocal.get() == null) threadLocal.set(new StringBuilder());
                    StringBuilder stringBuilder = (StringBuilder) threadLocal.get();
                    stringBuilder.setLength(0);
                    while (start < end) {
                        stringBuilder.append(sequence.charAt(start));
                        start++;
                    }
                    TextPaint textPaint = glyphChecker.paint;
                    String charSequence = stringBuilder.toString();
                    ThreadLocal threadLocalPool = MeasureCache.rects;
                    if (Build.VERSION.SDK_INT >= 23) {
                        result = GlyphCompat.hasGlyph(textPaint, charSequence);
                    } else {
                        int length = charSequence.length();
                        // Before API 23 the answer comes from measurements. A single whitespace
                        // character counts as drawable, and a zero measured width counts as not
                        // drawable.
                        if (length == 1 && Character.isWhitespace(charSequence.charAt(0)))
                            result = true;
                        else {
                            float textWidth = textPaint.measureText("\udb3f\udffd");
                            float referenceWidth = textPaint.measureText("m");
                            float width = textPaint.measureText(charSequence);
                            if (width == 0.0F) {
                                result = false;
                            } else {
                                if (charSequence.codePointCount(0, charSequence.length()) > 1) {
                                    // For several code points, text wider than twice the width of
                                    // "m" is rejected. So is text at least as wide as its code
                                    // points measured one by one. Example: two 10-pixel parts
                                    // measuring 12 together go on, while 20 together is rejected.
                                    if (width > 2.0F * referenceWidth) {
                                        result = false;
                                        break check;
                                    }
                                    float sumWidth = 0.0F;
                                    int i = 0;
                                    while (i < length) {
                                        int codePoint = Character.codePointAt(charSequence, i);
                                        int codePointLength = Character.charCount(codePoint);
                                        sumWidth += textPaint.measureText(charSequence, i, i + codePointLength);
                                        i += codePointLength;
                                    }
                                    if (width >= sumWidth) {
                                        result = false;
                                        break check;
                                    }
                                }
                                // A width different from the fixed reference string's width counts
                                // as drawable. An equal width falls back to comparing bounding
                                // rectangles, where identical bounds mean not drawable.
                                if (width != textWidth) result = true;
                                else {
                                    RectPair rectPair = (RectPair) threadLocalPool.get();
                                    // Each thread keeps one pair of Rects. They are emptied before
                                    // reuse so old bounds cannot affect the comparison.
                                    if (rectPair == null) {
                                        rectPair = new RectPair(new Rect(), new Rect());
                                        threadLocalPool.set(rectPair);
                                    } else {
                                        ((Rect) rectPair.first).setEmpty();
                                        ((Rect) rectPair.second).setEmpty();
                                    }
                                    Rect tofuBounds = (Rect) rectPair.first;
                                    textPaint.getTextBounds("\udb3f\udffd", 0, 2, tofuBounds);
                                    Object textBounds = rectPair.second;
                                    textPaint.getTextBounds(charSequence, 0, length, (Rect) textBounds);
                                    result = !tofuBounds.equals(textBounds);
                                }
                            }
                        }
                    }
                } else {
                    result = false;
                }
            }

            // Keeps bit 4 and replaces the low bits. Example: flags 4 with a positive result
            // become 6, and the method then returns true because 6 & 3 is 2.
            start = paramGlyphRun.flags & 4;
            if (result) {
                paramGlyphRun.flags = start | 0x2;
            } else {
                paramGlyphRun.flags = start | 0x1;
            }
        }
        return (paramGlyphRun.flags & 0x3) == 2;
    }

    /**
     * Walks code points from limit toward start through the trie in payload's AsyncStream. limit
     * marks where the current candidate begins and position how far it reaches. A completed
     * candidate [limit, position) goes to predicate, at most count times, and predicate returning
     * false stops the walk.
     */
    public Object iterateGraphemes(
            CharSequence s, int limit, int start, int count, boolean clip, GraphemeSink predicate) {
        GraphemeState state = new GraphemeState((SparseTrie) ((AsyncStream) payload).payload);
        int position = limit;
        int codePoint = Character.codePointAt(s, position);
        int matchedCount = 0;
        boolean hasMoreCodePoints = true;
        while (position < start && matchedCount < count && hasMoreCodePoints) {
            int instruction = 0;
            SparseArray children = state.node.children;
            SparseTrie childNode;
            if (children == null) childNode = null;
            else childNode = (SparseTrie) children.get(codePoint);

            // Instruction 1 means no match here, so the walk drops one code point from the
            // candidate start. Instruction 2 consumes the code point into the match. Instruction 3
            // means a match ended just before the current code point.
            if (state.state != 2) {
                if (childNode == null) {
                    state.reset();
                    instruction = 1;
                } else {
                    state.state = 2;
                    state.node = childNode;
                    state.matchLength = 1;
                    instruction = 2;
                }
            } else {
                if (childNode != null) {
                    state.node = childNode;
                    state.matchLength ++;
                    instruction = 2;
                }
                else if (codePoint == 65038) {
                    state.reset();
                    instruction = 1;
                }
                else if (codePoint == 65039) {
                    instruction = 2;
                }
                else {
                    if (state.node.value == null) {
                        state.reset();
                        instruction = 1;
                    } else {
                        // A one-code-point match counts only when canFinish allows it. Longer
                        // matches count whenever the node holds a value.
                        if (state.matchLength == 1) {
                            if (state.canFinish()) {
                                state.matchNode = state.node;
                                state.reset();
                                instruction = 3;
                            } else {
                                state.reset();
                                instruction = 1;
                            }
                        } else {
                            state.matchNode = state.node;
                            state.reset();
                            instruction = 3;
                        }
                    }
                }
            }
            state.lastCodePoint = codePoint;

            if (instruction != 1) {
                if (instruction == 2) {
                    position += Character.charCount(codePoint);
                    if (position < start) {
                        codePoint = Character.codePointAt(s, position);
                    }
                }
                else if (instruction == 3) {
                    // With clip false, matches for which isEmojiSpanNeeded returns true are
                    // skipped but still advance limit. matchedCount grows only for matches passed
                    // to predicate.
                    if (clip || !isEmojiSpanNeeded(s, limit, position, (GlyphRun) state.matchNode.value)) {
                        hasMoreCodePoints = predicate.onGrapheme(s, limit, position, (GlyphRun) state.matchNode.value);
                        matchedCount ++;
                    }
                    // Instruction 3 leaves position and the current code point unchanged, so that
                    // code point is examined again as the start of the next candidate.
                    limit = position;
                }
            }
            else {
                // After a failed candidate, the walk restarts one code point after the old
                // candidate start, not at position.
                position = Character.charCount(Character.codePointAt(s, limit)) + limit;
                if (position < start) {
                    codePoint = Character.codePointAt(s, position);
                }
                limit = position;
            }
        }
        // A match still open when the walk reaches start is reported under the same rules, but
        // predicate's return value is not needed because nothing follows.
        if (state.state == 2 && state.node.value != null
                && (state.matchLength > 1 || state.canFinish()) && matchedCount < count && hasMoreCodePoints) {
            if (clip || !isEmojiSpanNeeded(s, limit, position, (GlyphRun) state.node.value)) {
                predicate.onGrapheme(s, limit, position, (GlyphRun) state.node.value);
            }
        }
        return predicate.result();
    }

    /** The children of a hit-path parent: the root's (a MultiRoleAdapter) or a node's. */
    private static LinkedHashSet childrenOf(Object parent) {
        return parent instanceof PointerNode ? ((PointerNode) parent).children
                : (LinkedHashSet) ((MultiRoleAdapter) parent).children;
    }

    /**
     * Needs a kind 18 holder. It records each change against the stored previous sample, extends
     * the hit-path tree, dispatches twice through the root, and updates pointer bookkeeping. The
     * result has bit 0 set when a dispatch consumed the changes and bit 1 set when any selection
     * has an offset.
     */
    public int applyUpdates(TaggedHolder4 _changes) {
        PointerStore currentStore = (PointerStore) extra;
        currentStore.getClass();
        LinkedHashMap updateMap = new LinkedHashMap();
        int i = 0;
        ArrayList changes = (ArrayList) _changes.first;
        // s is the last index, so an empty change list (s is -1) skips the loop entirely.
        for (int s = changes.size() - 1; i <= s; ) {
            PointerEventEntry pointerEventEntry = (PointerEventEntry) changes.get(i);
            int index = i + 1;

            long pointerId = pointerEventEntry.pointerId;

            LinkedHashMap currentMap = currentStore.entries;
            PointerSample currentData = (PointerSample) currentMap.get(new PointerIds(pointerId));
            if (currentData == null) {
                // A pointer with no stored sample is compared against an empty, unselected sample.
                currentData = new PointerSample(null, null, false);
            }
            PackedOffset previousStart = new PackedOffset(PackedFloats.EMPTY, false);
            PointerSample newData = pointerEventEntry.data;
            updateMap.put(new PointerIds(pointerId),
                    new SelectionState(pointerId, newData, currentData, previousStart));
            // The store keeps only selected samples. A deselected pointer is dropped so the next
            // update sees it as new.
            if (newData.selected) {
                currentMap.put(new PointerIds(pointerEventEntry.pointerId), newData);
            } else {
                currentMap.remove(new PointerIds(pointerEventEntry.pointerId));
            }
            if (i == s) break;
            i = index;
        }
        ApiInfo apiInfo = new ApiInfo(updateMap, _changes);

        LinkedHashMap linkedHashMap2 = (LinkedHashMap) apiInfo.selections;
        LinkedHashMap selectedMap2 = new LinkedHashMap();

        for (Object o : linkedHashMap2.entrySet()) {
            Map.Entry entry3 = (Map.Entry) o;
            if (SelectionGeometryKt.isStartHandleVisible((SelectionState) entry3.getValue())) {
                selectedMap2.put(entry3.getKey(), entry3.getValue());
            }
        }

        for (Iterator iterator = selectedMap2.entrySet().iterator(); iterator.hasNext(); ) {
            SelectionState selectionState = (SelectionState) ((Map.Entry) iterator.next()).getValue();
            // Existing nodes are reused only while the path matches from the root down.
            boolean canReuseNodes = true;

            ArrayList currents = new ArrayList();
            PackedFloats previousData = selectionState.data.floats;
            // The hit test gathers targets from root to leaf into currents. An empty list adds no
            // nodes for this pointer.
            Preconditions5.checkNotNull(previousData);
            ((NodeOwner) owner).findTargets(previousData.value, currents);

            if (!currents.isEmpty()) {
                EntryStore entryStore = (EntryStore) payload;
                // The root (a MultiRoleAdapter) first, then the node found or made at each depth.
                Object node = entryStore.first;
                Iterator iterator2 = currents.iterator();
                while (iterator2.hasNext()) {
                    Dependency dependency = (Dependency) iterator2.next();
                    long pointerId = selectionState.pointerId;

                    TrackedNode trackedNode = null;
                    if (canReuseNodes) {
                        Iterator iterator3 = childrenOf(node).iterator();
                        while (true) {
                            if (!iterator3.hasNext()) {
                                break;
                            }
                            TrackedNode trackedNode3 = (TrackedNode) iterator3.next();
                            if (Preconditions5.areEqual(trackedNode3.dependency, dependency)) {
                                trackedNode = trackedNode3;
                                break;
                            }
                        }
                        if (trackedNode == null) {
                            canReuseNodes = false;
                        } else {
                            trackedNode.ids.add(new PointerIds(pointerId));
                        }
                    }

                    // After the first depth with no matching child, every deeper node is newly
                    // created and attached to its dependency. Even an identical node further down
                    // is not reused, because the path above it has already diverged.
                    if (!canReuseNodes) {
                        trackedNode = new TrackedNode(dependency);
                        trackedNode.ids.add(new PointerIds(pointerId));
                        childrenOf(node).add(trackedNode);
                        dependency.attach(trackedNode);
                    }
                    node = trackedNode;
                }
            }
        }
        ((MultiRoleAdapter) ((EntryStore) this.payload).first).removeDetachedNodes();
        MultiRoleAdapter rootProxy = (MultiRoleAdapter) ((EntryStore) this.payload).first;
        // Both dispatches run; the second is not skipped when the first returns true. Either one
        // returning true sets the consumed bit.
        boolean shouldMasterConsumeChanges = rootProxy.dispatchChanges(apiInfo, 1, 2);
        if (rootProxy.dispatchChanges(apiInfo, 3, 0)) {
            shouldMasterConsumeChanges = true;
        }
        ByteBufferPool byteBufferPool = (ByteBufferPool) ((EntryStore) this.payload).fourth;
        byteBufferPool.getClass();
        LinkedHashMap linkedHashMap = (LinkedHashMap) apiInfo.selections;
        LinkedHashMap selectedMap = new LinkedHashMap();
        for (Object o : linkedHashMap.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (SelectionGeometryKt.isEndHandleVisible((SelectionState) entry.getValue())) {
                selectedMap.put(entry.getKey(), entry.getValue());
            }
        }
        for (Object objectEntry1 : selectedMap.entrySet()) {
            Map.Entry entry1 = (Map.Entry) objectEntry1;
            long pointerId2 = ((SelectionState) entry1.getValue()).pointerId;

            // A pointer already known in the second map is added to the third set. Any other
            // pointer is removed from the root.
            if (((LinkedHashMap) ((EntryStore) payload).second).containsKey(new PointerIds(pointerId2))) {
                ((LinkedHashSet) ((EntryStore) payload).third).add(new PointerIds(pointerId2));
            } else {
                rootProxy.removePointerId(pointerId2);
                rootProxy.removePointerId(pointerId2);
            }
        }

        LinkedHashMap selections4 = (LinkedHashMap) apiInfo.selections;
        int offsetFlag = 0;
        if (!selections4.isEmpty()) {
            for (Object objectEntry2 : selections4.entrySet()) {
                Map.Entry entry2 = (Map.Entry) objectEntry2;
                if (SelectionGeometryKt.hasOffset((SelectionState) entry2.getValue())) {
                    offsetFlag = 2;
                    break;
                }
            }
        }
        // Example: consumed changes plus one selection with an offset give 1 | 2 = 3. No
        // consumption and no offsets give 0.
        return (shouldMasterConsumeChanges ? 1 : 0) | offsetFlag;
    }

    public void onFolderCreated(FolderCreateResult c) {
        CloudSaveManager cloudSaveManager = (CloudSaveManager) extra;
        // Once the manager has shut down, the consumer gets status -1 and no folder id, and
        // nothing is logged.
        if (cloudSaveManager.shutdown) {
            ((ResultConsumer) owner).accept(new StatusResult(-1), null);
            return;
        }
        String fileName = (String) payload;
        AsyncLogsClient logsClient = cloudSaveManager.eventDispatcher;
        Context context = cloudSaveManager.context;
        // A success flag with a null folder id still counts as failure. It logs at level 20 and
        // reports status -11, while success logs at level 0 and passes the id.
        if (!c.success || c.folderId == null) {
            String logMsg = context.getString(R.string.events_cloud_unable_to_create_folder_xxx, fileName);
            logsClient.log(new LogRecord(20, logMsg, "cloud"));
            ((ResultConsumer) owner).accept(new StatusResult(-11), null);
            return;
        }
        String logMsg = context.getString(R.string.events_cloud_create_folder_xxx_done, fileName);
        logsClient.log(new LogRecord(0, logMsg, "cloud"));
        ((ResultConsumer) owner).accept(new StatusResult(0), c.folderId);
    }

    public MultiHolder(Context context, ClientConfig config) {
        this.kind = 9;
        this.owner = context;
        this.payload = context.getPackageName();
        this.extra = config.settings;
    }

    /**
     * Kind 18 starts with an empty pointer store and a fresh EntryStore, whose first slot is the
     * root that applyUpdates and clearState read.
     */
    public MultiHolder(NodeOwner root) {
        this.kind = 18;
        Preconditions5.checkParameter(root, "root");
        this.owner = root;
        this.payload = new EntryStore(3);
        this.extra = new PointerStore(0);
    }

    /**
     * Clears the pointer store and both bookkeeping collections. It then releases each direct
     * child of the root before emptying the root's child set, so the released nodes are no longer
     * reachable from it.
     */
    public void clearState() {
        ((PointerStore) extra).entries.clear();

        EntryStore entryStore = (EntryStore) payload;
        ((LinkedHashMap) entryStore.second).clear();
        ((LinkedHashSet) entryStore.third).clear();
        MultiRoleAdapter rootNode = (MultiRoleAdapter) entryStore.first;
        Iterator iterator = ((LinkedHashSet) rootNode.children).iterator();
        while (iterator.hasNext()) {
            ((TrackedNode) iterator.next()).release();
        }
        ((LinkedHashSet) rootNode.children).clear();
    }

    /**
     * After recycling, the TypedArray must not be read, so every get*Attr call has to come before
     * this.
     */
    public void recycleAttributes() {
        ((TypedArray) payload).recycle();
    }

    public Drawable getDrawableAttr(int integer) {
        TypedArray typedArray = (TypedArray) payload;
        // A resource reference is loaded through ResourceDrawables. An absent value or a
        // non-reference value falls back to TypedArray.getDrawable.
        if (typedArray.hasValue(integer)) {
            int resourceId = typedArray.getResourceId(integer, 0);
            if (resourceId != 0) {
                Context context = (Context) owner;
                return ResourceDrawables.get(context, resourceId);
            }
        }
        return typedArray.getDrawable(integer);
    }

    public Drawable getCachedDrawableAttr(int paramInt) {
        TypedArray typedArray = (TypedArray) payload;
        // Only resource references are loaded, through the shared TintCache and under its lock.
        // Unlike getDrawableAttr, a missing value or a non-reference value returns null.
        if (typedArray.hasValue(paramInt)) {
            paramInt = typedArray.getResourceId(paramInt, 0);
            if (paramInt != 0) {
                TintCache tintCache = TintCache.get();
                Context context = (Context) owner;
                synchronized (tintCache) {
                    return tintCache.cache.load(context, paramInt, true);
                }
            }
        }
        return null;
    }

    public Typeface getFontAttr(int paramInt1, int paramInt2, FontCallback paramFontCallback) {
        paramInt1 = ((TypedArray) payload).getResourceId(paramInt1, 0);
        // An attribute that is not a resource reference returns null before any font loading.
        if (paramInt1 == 0) {
            return null;
        }
        // The TypedValue is created once and reused through extra, so concurrent calls on one
        // holder would share it.
        if ((TypedValue) extra == null) {
            extra = new TypedValue();
        }
        TypedValue typedValue = (TypedValue) extra;
        ThreadLocal threadLocal = FontResources.cache;
        Context context = (Context) owner;
        // A restricted context returns null. Otherwise paramInt2 and the callback are passed on to
        // FontResources.load.
        return !context.isRestricted() ? FontResources.load(context, paramInt1, typedValue, paramInt2, paramFontCallback, true, false) : null;
    }

    public void linkConsumer(SurfaceEdgeNode surfaceNode, Map.Entry entry) {
        SurfaceEdgeNode consumer = (SurfaceEdgeNode) entry.getValue();
        Size size = surfaceNode.spec.resolution;
        Rect rect = ((OutputSpec) entry.getKey()).cropRect;
        // The view parameters in payload go into the transform only when the source node has a
        // transform. The resolution, crop, rotation and mirroring come from the entry's
        // OutputSpec.
        ViewParams viewParams = surfaceNode.hasTransform ? (ViewParams) payload : null;
        int rotationDegrees = ((OutputSpec) entry.getKey()).rotationDegrees;
        boolean mirroring = ((OutputSpec) entry.getKey()).mirroring;
        OutputTransform outputTransform = new OutputTransform(size, rect, viewParams, rotationDegrees, mirroring);
        int format = ((OutputSpec) entry.getKey()).format;
        consumer.getClass();
        // Must run on the main thread on an open consumer. linked is set before the asynchronous
        // chain starts, so a second call for the same consumer fails the checkState.
        StandardIlluminants.checkMainThread();
        consumer.checkNotClosed();
        Checks.checkState("Consumer can only be linked once.", !consumer.linked);
        consumer.linked = true;
        SurfaceSource sourceHolder = consumer.source;
        // The transform runs on the main-thread executor once the source future completes. The
        // listener added afterwards dispatches completion with tag 14, also on the main thread.
        TransformFuture close = FutureChains.transformAsync(sourceHolder.getFuture(),
                new TransformTask(consumer, sourceHolder, format, outputTransform, null),
                Executors2.mainThreadExecutor());
        Dispatcher2 dispatcher = new Dispatcher2(14, this, consumer, false);
        HandlerExecutor mainExecutor = Executors2.mainThreadExecutor();
        close.addListener(new WorkerRunnable(close, 0, dispatcher), mainExecutor);
    }

    public ColorStateList getColorStateListAttr(int paramInt) {
        TypedArray typedArray = (TypedArray) payload;
        if (typedArray.hasValue(paramInt)) {
            int resourceId = typedArray.getResourceId(paramInt, 0);
            // A reference that ColorUtils resolves wins. A null result, a missing value or a plain
            // colour falls back to TypedArray.getColorStateList.
            if (resourceId != 0) {
                Context context = (Context) owner;
                ColorStateList colorStateList = ColorUtils.resolve(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(paramInt);
    }

    public void removeHiddenView(View paramView) {
        // Only a view actually present in the hidden list triggers the RecyclerView callback.
        // Unknown views are ignored.
        if (((ArrayList) extra).remove(paramView)) {
            TypedHolder typedHolder = (TypedHolder) owner;
            // The saved importance goes back to the view (or waits as pending during a layout) and
            // is reset; the RecyclerView's callback does this (the holder's fields are internal).
            RecyclerView recyclerView = (RecyclerView) typedHolder.target;
            androidx.recyclerview.widget.RecyclerViewAccess.onLeftHiddenState(recyclerView, paramView);
        }
    }

    /**
     * Kind 14 assembles a request queue in owner, with cache and network stages, four dispatcher
     * slots and delivery through a Handler on the given looper. A second Handler in payload
     * carries the timeouts, and extra and executor share one executor. Nothing is processed until
     * start is called.
     */
    public MultiHolder(Context context, Looper looper) {
        kind = 14;
        Context appContext = context.getApplicationContext();
        TaggedHolder3 cacheDir = new TaggedHolder3(appContext, 15);
        RequestDelivery cache = new RequestDelivery(cacheDir);
        TaggedHolder4 network = new TaggedHolder4(new OutboundRtpStats(11));
        Handler handler = new Handler(looper);
        MultiRoleAdapter delivery = new MultiRoleAdapter(handler);
        DriveFileStore store = new DriveFileStore();
        store.sequenceGenerator = new AtomicInteger();
        store.currentRequests = new HashSet<>();
        store.cacheQueue = new PriorityBlockingQueue<>();
        store.networkQueue = new PriorityBlockingQueue<>();
        store.finishedListeners = new ArrayList<>();
        store.eventListeners = new ArrayList<>();
        store.cache = cache;
        store.network = network;
        store.dispatchers = new NetworkWorker[4];
        store.delivery = delivery;
        owner = store;
        payload = new Handler(looper);
        extra = ExecutorFactory.fromLooper(looper);
        executor = extra;
    }

    /** Kind 14: starts the request queue in owner. */
    public void start() {
        ((DriveFileStore) owner).start();
    }

    /** Kind 14: stops the request queue in owner. */
    public void stop() {
        ((DriveFileStore) owner).stop();
    }

    public MultiHolder(TypedHolder typedHolder) {
        kind = 5;
        owner = typedHolder;
        payload = new ChildIndex(0);
        extra = new ArrayList();
    }

    /**
     * Kind 21 puts the settings host in extra, which buildSettingsUrl uses as the URL authority.
     */
    public MultiHolder(AccountScope accountScope, PlatformInfo platformInfo) {
        kind = 21;
        owner = accountScope;
        payload = platformInfo;
        extra = "firebase-settings.crashlytics.com";
    }

    /**
     * Takes its arguments in owner, payload, extra order. The other general constructor takes
     * extra first.
     */
    public MultiHolder(Object ownerData, Object payloadData, Object extraData, int kind2) {
        kind = kind2;
        owner = ownerData;
        payload = payloadData;
        extra = extraData;
    }

    public MultiHolder(Object extraData, Object ownerData, Object payloadData, int kind2, boolean flag) {
        kind = kind2;
        extra = extraData;
        owner = ownerData;
        payload = payloadData;
    }

    /**
     * Needs a kind 14 holder: owner is the queue and payload the timeout Handler.
     */
    public void sendRequest(int method, String url, JSONObject jsonRequest,
                            HashMap headers, int timeoutMillis, boolean includeVersionCode,
                            RequestContext context, TaskExecutor executor) {
        // The same fresh token goes to both response handlers and to the timeout post, which ties
        // all three to this one request.
        Object uniqueToken = new Object();

        ArrayList interceptors = new ArrayList<>();
        HttpCall request = new JsonHttpCall(method, url, jsonRequest,
                new FolderLookupCallback(this, uniqueToken, executor, context,
                        interceptors, 7, false),
                new ShareLinkHandler(this, uniqueToken, executor, context),
                interceptors, includeVersionCode, headers);
        // Caching is turned off and RetrySettings(0, -1) is set before the request is enqueued.
        request.shouldCache = false;
        request.retryPolicy = new RetrySettings(0, -1);
        ((DriveFileStore) owner).enqueue(request);

        ((Handler) payload).postAtTime(new PushActionTask(request, executor, context, 24),
                uniqueToken,
                SystemClock.uptimeMillis() + timeoutMillis);
    }

    /**
     * A non-empty listing continues by resolving the next path element from the first entry's id,
     * unless the fragment in extra is paused. In every other case the callback gets -1 when the
     * target fragment is paused and 0 otherwise.
     */
    /** The same result in the attribution form: handed on in the listing form. */
    @Override
    public void onAttributionResult(AttributionResult result) {
        onAttributionResult(new ListingResult(result.success, null, result.items, result.failed));
    }

    @Override
    public void onAttributionResult(ListingResult result) {
        DriveRecordingsFragment fragment = (DriveRecordingsFragment) extra;
        boolean paused = fragment.paused;
        LoadContext moveTarget = (LoadContext) owner;
        Consumer callback = moveTarget.callback;
        DriveRecordingsFragment targetFragment = moveTarget.fragment;
        // The pause flag of the fragment in extra is checked before the result is examined, so a
        // paused fragment ignores even a successful listing.
        if (paused) {
            String tag = DriveRecordingsFragment.playVideoTag;
            if (targetFragment.paused) {
                callback.accept(new LoadResult(-1));
            } else {
                TextUtils.join("/", targetFragment.folderStack);
                callback.accept(new LoadResult(0));
            }
            return;
        }
        if (result.success) {
            ArrayList folders = result.entries;
            if (folders != null) {
                String tag = DriveRecordingsFragment.playVideoTag;
                folders.toString();
                if (folders.isEmpty()) {
                    if (targetFragment.paused) {
                        callback.accept(new LoadResult(-1));
                        return;
                    }
                    TextUtils.join("/", targetFragment.folderStack);
                    callback.accept(new LoadResult(0));
                    return;
                }
                // The listing continues with the first entry's id, the remaining path in payload
                // and the same load context, and no callback is made at this step.
                fragment.resolvePath(((Entry) folders.get(0)).id, (LinkedList) payload, moveTarget);
                return;
            }
        }
        String tag = DriveRecordingsFragment.playVideoTag;
        if (result.failed) {
            if (targetFragment.paused) {
                callback.accept(new LoadResult(-1));
            } else {
                TextUtils.join("/", targetFragment.folderStack);
                callback.accept(new LoadResult(0));
            }
        } else if (targetFragment.paused) {
            callback.accept(new LoadResult(-1));
        } else {
            TextUtils.join("/", targetFragment.folderStack);
            callback.accept(new LoadResult(0));
        }
    }

    public MultiHolder(ViewParams viewParams, FrameProcessor processor) {
        this.kind = 25;
        this.payload = viewParams;
        this.owner = processor;
    }

    /** Same as {@link #resolveFileRef(MultiHolder)}: the kind 20 thumbnail request's file. */
    public static UriFileRef toRequest(MultiHolder holder) {
        return resolveFileRef(holder);
    }

    /**
     * Returns a new reference with the resolved Uri and the original paths and name, leaving the
     * stored reference in payload unchanged.
     */
    public static UriFileRef resolveFileRef(MultiHolder holder) {
        UriFileRef fileRef = (UriFileRef) holder.payload;
        Uri uri = fileRef.uri;
        Uri outUri = MediaFileUtils.resolveUri((Context) holder.owner, uri);
        List activePaths = fileRef.paths;
        String tag = fileRef.name;
        return new UriFileRef(outUri, activePaths, tag);
    }

    @Override
    public void onTaskComplete(ValueWrapper cm) {
        switch (kind) {
            case 22: {
                boolean hasUpdate = cm.isSuccessful();
                Consumer callback = (Consumer) payload;
                Executor executor = (Executor) owner;
                // Kind 22 stores the update info on the activity in extra before queuing
                // ConsumerTask 10, so the task can read it. A failed task queues ConsumerTask 11
                // instead, and both run on the executor in owner.
                if (hasUpdate) {
                    AppUpdateInfo updateInfo = (AppUpdateInfo) cm.getResult();
                    ((AppUpdateActivity) extra).updateInfo = updateInfo;
                    executor.execute(new ConsumerTask(callback, 10));
                    return;
                }
                executor.execute(new ConsumerTask(callback, 11));
                return;
            }
            default: {
                // Cancel and remove pending task from registry
                TaskRegistry taskRegistry = (TaskRegistry) owner;
                String key = (String) payload;
                Future future = (ScheduledFuture) extra;
                // The registry entry is removed under the lock on its map. The future is then
                // cancelled with false, so a run already in progress is not interrupted.
                synchronized (taskRegistry.tasks) {
                    taskRegistry.tasks.remove(key);
                }
                future.cancel(false);
                return;
            }
        }
    }

    public BackendContext build() {
        // Gathers every missing required property before throwing. Example: a null name and a null
        // priority give "Missing required properties: backendName priority". The byte payload is
        // optional.
        String missing;
        if ((String) owner == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((TransportPriority) extra == null) {
            missing = missing.concat(" priority");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new BackendContext((String) owner, (byte[]) payload, (TransportPriority) extra);
    }

    public void encode(Object value, ByteArrayOutputStream stream) throws IOException {
        Object defaultEncoder = ValueEncoderContext.DEFAULT_ENCODER;
        HashMap valueEncoders = (HashMap) payload;
        HashMap objectEncoders = (HashMap) owner;
        FallbackEncoder fallbackEncoder = (FallbackEncoder) extra;
        ValueEncoderContext encoderContext = new ValueEncoderContext(stream, objectEncoders, valueEncoders, fallbackEncoder);
        // A null value writes nothing. Encoders are found by exact runtime class, so a subclass
        // without its own entry throws EncodeFailureException.
        if (value != null) {
            EncoderBase encoder = (EncoderBase) objectEncoders.get(value.getClass());
            if (encoder == null) {
                String message = "No encoder for " + String.valueOf(value.getClass());
                throw new EncodeFailureException(message);
            }
            encoder.encode(value, encoderContext);
        }
    }

    public void startFetch() {
        // startFetch queues StartTask 0 and startSync StartTask 1, both on the TaskExecutor in
        // extra.
        StartTask task = new StartTask(this, 0);
        TaskExecutor executor = (TaskExecutor) extra;
        executor.execute(task);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 5:
                // Kind 5 prints the ChildIndex followed by the number of hidden views. Every other
                // kind uses the default Object text.
                return ((ChildIndex) payload).toString() + ", hidden list:" + ((ArrayList) extra).size();
            default:
                return super.toString();
        }
    }

    public void startSync() {
        StartTask task = new StartTask(this, 1);
        TaskExecutor syncExecutor = (TaskExecutor) extra;
        syncExecutor.execute(task);
    }

    public void applyColorTransform(float[] paramArrayOffloat) {
        ColorSpaceInfo colorSpace1 = (ColorSpaceInfo) owner;
        // Converts to XYZ with the space in owner. Each component is scaled by transform2D when it
        // is present, and the result goes to the space in payload. Example: scale (0.9, 1, 1.1)
        // turns (0.5, 0.4, 0.3) into (0.45, 0.4, 0.33).
        float[] rgb = colorSpace1.toXyz(paramArrayOffloat);
        float[] transform2D = (float[]) extra;
        if (transform2D != null) {
            rgb[0] = rgb[0] * transform2D[0];
            rgb[1] = rgb[1] * transform2D[1];
            rgb[2] = rgb[2] * transform2D[2];
        }
        colorSpace1 = (ColorSpaceInfo) payload;
        colorSpace1.fromXyz(rgb);
    }

    public MultiHolder(Runnable runnable) {
        this.kind = 17;
        this.payload = new CopyOnWriteArrayList();
        this.extra = new HashMap();
        this.owner = runnable;
    }

    public MultiHolder(Context ctx, TypedArray typedArray) {
        this.kind = 26;
        this.owner = ctx;
        this.payload = typedArray;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) payload;
    }

    @Override
    public Object get() {
        // Each call builds a new ProviderImpl from the owner's context and fresh values from both
        // suppliers.
        Context context = (Context) ((TaggedWrapper) owner).target;
        Token token = (Token) ((SupplierA) payload).get();
        Config2 config = (Config2) ((SupplierB) extra).get();
        return new ProviderImpl(context, token, config);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) extra;
    }

    @Override
    public Object getContent() {
        return null;
    }

    /**
     * Kind 11 sets payload and extra before the loop because iterateGraphemes reads the trie from
     * payload.
     */
    public MultiHolder(AsyncStream asyncStream, EmojiSpanMaker spanMaker, EmojiHelper emojiHelper, Set set) {
        this.kind = 11;
        this.owner = spanMaker;
        this.payload = asyncStream;
        this.extra = emojiHelper;
        if (!set.isEmpty()) {
            // Each code-point array becomes a string and is matched with clip true and count 1. At
            // most one match per string reaches its SequenceSink, and no glyph checks run.
            for (int[] array : (Set<int[]>) set) {
                String sequence = new String(array, 0, array.length);
                SequenceSink consumer = new SequenceSink(sequence, 2);
                iterateGraphemes(sequence, 0, sequence.length(), 1, true, consumer);
            }
        }
    }

    public MultiHolder(ColorSpaceInfo colorSpace1, ColorSpaceInfo colorSpace2, ColorSpaceInfo transformSource,
                       ColorSpaceInfo transformDestination, int paramInt, float[] paramArrayOffloat) {
        // Kind 8 with the transform spaces and scale given directly. The null checks cover source,
        // destination and transformSource, and the intent is validated.
        kind = 8;
        Preconditions5.checkParameter(colorSpace1, "source");
        Preconditions5.checkParameter(colorSpace2, "destination");
        Preconditions5.checkParameter(transformSource, "transformSource");
        DialogUtils.checkEnumValue(paramInt, "renderIntent");
        owner = transformSource;
        payload = transformDestination;
        extra = paramArrayOffloat;
    }

    /**
     * Kind 27 starts with an empty LocationCache in extra, next to the context and
     * LocationManager.
     */
    public MultiHolder(Context context, LocationManager locationManager) {
        kind = 27;
        extra = new LocationCache();
        owner = context;
        payload = locationManager;
    }

    public MultiHolder(ColorSpaceInfo colorSpace1, ColorSpaceInfo colorSpace2, int paramInt) {
        float[] transform2D = null;
        kind = 8;
        Preconditions5.checkParameter(colorSpace1, "source");
        Preconditions5.checkParameter(colorSpace2, "destination");
        DialogUtils.checkEnumValue(paramInt, "intent");
        int sourceModel = colorSpace1.model;
        // A space whose model is 1 is replaced by ColorMath.adapt's result as the transform space.
        // A space with any other model is used as given.
        ColorSpaceInfo source = sourceModel == 1 ? ColorMath.adapt(colorSpace1) : colorSpace1;
        int destinationModel = colorSpace2.model;
        ColorSpaceInfo destination = destinationModel == 1 ? ColorMath.adapt(colorSpace2) : colorSpace2;
        if (paramInt == 4) {
            boolean sourceRgb = sourceModel == 1;
            boolean destinationRgb = destinationModel == 1;
            // Only one side uses the RGB model: scale by the ratio of the white points.
            if (sourceRgb != destinationRgb) {
                ColorSpaceDef cs = (ColorSpaceDef) (sourceRgb ? colorSpace1 : colorSpace2);
                float[] xyz = StandardIlluminants.whiteXyz;
                WhitePoint whitePoint = cs.whitePoint;
                float[] sourceWhite = sourceRgb ? whitePoint.toXyz() : xyz;
                float[] targetWhite = destinationRgb ? whitePoint.toXyz() : xyz;
                transform2D = new float[]{sourceWhite[0] / targetWhite[0],
                        sourceWhite[1] / targetWhite[1], sourceWhite[2] / targetWhite[2]};
            }
        }
        // Same checks as the constructor taking explicit transform spaces.
        Preconditions5.checkParameter(colorSpace1, "source");
        Preconditions5.checkParameter(colorSpace2, "destination");
        Preconditions5.checkParameter(source, "transformSource");
        DialogUtils.checkEnumValue(paramInt, "renderIntent");
        owner = source;
        payload = destination;
        // Without a computed scale, extra stays null and applyColorTransform converts without
        // scaling.
        extra = transform2D;
    }
}
