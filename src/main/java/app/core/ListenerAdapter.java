/*
 * One object serving many callback interfaces; kind fixes the target's type and, in onError,
 * onReady and dispatch, which branch runs. The animation callbacks belong to kind 20 and fold a
 * whole animator set into one start and one end. pushRope uses kind 12's ArrayDeque as a stack for
 * rebalancing byte chunks. The remaining methods forward results, failures, timings and events to
 * the target. Future callbacks arrive through onSuccess and onFailure and are passed on to onReady
 * and onError.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

public final class ListenerAdapter implements CallbackListener, CompletionListener, EventDispatcher, BuilderStep, LogSink, ValueSource, ViewAnimatorListener {
    /**
     * Picks the branch in the shared methods and fixes the target's type. Every method casts
     * target without checking, so calling a method meant for another kind throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 20: the shared listener a TransitionSet2 puts on each of its animators. */
    public static final int KIND_ANIMATOR_SET = 20;

    /** Kind 20: the set's listener has been told of the start. */
    public boolean proxyStarted;
    /** Kind 20: how many animators of the set have ended. */
    public int proxyEndCount;

    /** Kind 20: forwards the first start and the last end of the set's animators to its listener. */
    public ListenerAdapter(TransitionSet2 set) {
        this.kind = KIND_ANIMATOR_SET;
        this.target = set;
    }

    @Override
    public final void onAnimationStart(android.view.View view) {
        // Only the first start after a reset is forwarded, and the listener receives null in place
        // of the view.
        if (this.proxyStarted) {
            return;
        }
        this.proxyStarted = true;
        ViewAnimatorListener listener = ((TransitionSet2) this.target).listener;
        if (listener != null) {
            listener.onAnimationStart(null);
        }
    }

    @Override
    public final void onAnimationEnd(android.view.View view) {
        TransitionSet2 set = (TransitionSet2) this.target;
        int count = this.proxyEndCount + 1;
        this.proxyEndCount = count;
        // The count is compared with the number of animators. With three animators, for example,
        // the third end notifies the listener once and resets the state. A cancel does not add to
        // the count.
        if (count == set.animators.size()) {
            ViewAnimatorListener listener = set.listener;
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            // The whole set has ended: reset for the next start.
            this.proxyEndCount = 0;
            this.proxyStarted = false;
            set.running = false;
        }
    }

    @Override
    public final void onAnimationCancel(android.view.View view) {
    }

    public ListenerAdapter(EntryTable table, TableEntryItem item, EntryMonitor monitor) {
        // The table and monitor are not kept. Only the item is stored, and dispatch's default
        // branch hands it to a TableObserver.
        kind = 15;
        this.target = item;
    }

    public final void clearSession() {
        // Locks the same holder that onReady's default branch locks while it stores and begins a
        // session, so clearing does not interleave with that step.
        synchronized ((SessionHolder) target) {
            ((SessionHolder) target).session = null;
        }
    }

    @Override
    public final Object getValue() {
        // target must be an AtomicBoolean, and its current value is returned boxed.
        return ((AtomicBoolean) target).get();
    }

    private final void onLoadCompleted(Object result) {
        KeyParamPair pair = (KeyParamPair) result;
        ConfigFlag key = ConfigKeys.RECORD_RESPONSE_INFO;
        // Response info is recorded only while RECORD_RESPONSE_INFO is on. The code goes through
        // setCode, and the time is written under the stats lock.
        if (((Boolean) FlagRegistry.INSTANCE.values.get(key)).booleanValue()) {
            ((ResponseTracker) target).stats.setCode(((ResponseInfo) pair.entry.value).code);
            ResponseStats stats = ((ResponseTracker) target).stats;
            long time = ((ResponseInfo) pair.entry.value).time;
            synchronized (stats.lock) {
                stats.time = time;
            }
        }
    }

    /** As a future callback: the failure goes to {@link #onError}. */
    @Override
    public final void onFailure(Throwable error) {
        onError(error);
    }

    /** As a future callback: the value goes to {@link #onReady}. */
    @Override
    public final void onSuccess(Object result) {
        onReady(result);
    }

    public final void onError(Throwable throwable) {
        switch (this.kind) {
        case 5:
            ErrorReporter2.error("Failed to load media data due to video view load failure.");
            ((MediaLoadResult) this.target).fail(throwable);
            return;
        case 6:
            {
                ConfigFlag key = ConfigKeys.RECORD_RESPONSE_INFO;
                if (((Boolean) FlagRegistry.INSTANCE.values.get(key)).booleanValue()) {
                    // matches() needs the whole message to fit CODE_PATTERN, and the first group
                    // is parsed as the int code. A message that does not match leaves the stats
                    // unchanged.
                    Matcher matcher = ResponseTracker.CODE_PATTERN.matcher(throwable.getMessage());
                    if (matcher.matches()) {
                        String code = matcher.group(1);
                        ((ResponseTracker) this.target).stats.setCode(Integer.parseInt(code));
                    }
                }
                return;
            }
        default:
            {
                DelayedBannerLoader loader = (DelayedBannerLoader) this.target;
                // Any kind other than 5 and 6 lands here. The failure becomes an AdEvent tagged
                // with the banner config's request tag, goes to the loader's listener, and is then
                // reported with its code.
                AdEvent event = AdErrors.fromThrowable(throwable, ((BannerConfig) loader.component.configProvider.get()).requestTag);
                loader.listener.onAdFailed(event);
                ErrorLogging.report(event.code, throwable, "DelayedBannerAd.onFailure");
                return;
            }
        }
    }

    public final void onOverlayEvent(OverlayEvent event) {
        NearbyNotifierHandler handler = (NearbyNotifierHandler) this.target;
        String overlayId = event.id;
        // A non-empty overlay id replaces the stored one unless SKIP_OVERLAY_ID is on; a null or
        // empty id leaves the stored one as it is.
        if (!TextUtils.isEmpty(overlayId)) {
            ConfigFlag key = ConfigKeys.SKIP_OVERLAY_ID;
            if (!((Boolean) FlagRegistry.INSTANCE.values.get(key)).booleanValue()) {
                handler.overlayId = overlayId;
            }
        }
        int code = event.code;
        // Codes 8152, 8153 and 8155 each send one named event with an empty map, and 8157 clears
        // the stored id, data and open flag. Codes 8160 to 8162 send a failed-to-open event whose
        // "error" entry is the code as text, for example "8161". Every other code sends nothing.
        switch (code) {
            case 8152:
                handler.sendEvent("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                handler.sendEvent("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                handler.sendEvent("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                handler.overlayId = null;
                handler.overlayData = null;
                handler.overlayOpen = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap map = new HashMap<>();
                    map.put("error", String.valueOf(code));
                    handler.sendEvent("onLMDOverlayFailedToOpen", map);
                    break;
                }
            default:
                break;
        }
    }

    public final void onReady(Object result) {
        switch (this.kind) {
            case 5: {
                AdWebView webView = (AdWebView) result;
                MediaLoadResult loadResult = (MediaLoadResult) this.target;
                // A null web view fails the load result. Otherwise the "/video" handler is
                // registered before the view is started.
                if (webView != null) {
                    webView.addHandler("/video", new PathHandler(6, new ConsumerDispatcher(17, loadResult)));
                    webView.start();
                } else {
                    loadResult.fail(new LoadException(1, "Missing webview from video view future."));
                }
                return;
            }
            case 6: {
                onLoadCompleted(result);
                return;
            }
            case 8: {
                ((Startable) result).start();
                return;
            }
            default: {
                SessionHolder holder = (SessionHolder) this.target;
                EventSession session = (EventSession) result;
                synchronized (holder) {
                    ((SessionHolder) this.target).session = session;
                    session.begin();
                }
                return;
            }
        }
    }

    @Override
    public final void onResult(MessageBuilder builder) {
        // The settings are copied into a builder, given the new value, then written back.
        // ensureMutable comes before each mutation.
        Builder settingsBuilder = ((ConfigMessage) builder.instance).getSettings().toBuilder();
        SettingValue value = (SettingValue) this.target;
        settingsBuilder.ensureMutable();
        ConfigSubMessage.setValue((ConfigSubMessage) settingsBuilder.instance, value);
        builder.ensureMutable();
        ConfigMessage.setSettings((ConfigMessage) builder.instance, (ConfigSubMessage) settingsBuilder.build());
    }

    @Override
    public final void onTaskComplete(ValueWrapper task) {
        SettableResult result = (TaskResult) this.target;
        // Cancellation is checked first, then success. A failed task must carry an exception; a
        // missing one throws IllegalStateException and leaves the result incomplete.
        if (task.canceled) {
            result.cancel(false);
            return;
        }
        if (task.isSuccessful()) {
            result.set(task.getResult());
            return;
        }
        Exception e = task.getException();
        if (e == null) {
            throw new IllegalStateException();
        }
        result.setException(e);
    }

    // Inserts a chunk into the stack of balanced ropes, merging neighbours that are too short
    public final void pushRope(ByteChunk chunk) {
        if (chunk.isBalanced()) {
            int size = chunk.size();
            // Arrays.binarySearch returns -(insertion point) - 1 when size is not an entry, so
            // -(index + 1) - 1 gives the position of the largest MIN_LENGTHS entry below size. For
            // example, a result of -5 becomes 3, and an exact match keeps its own index.
            int index = Arrays.binarySearch(RopeChunk.MIN_LENGTHS, size);
            if (index < 0) {
                index = -(index + 1) - 1;
            }
            int nextIndex = index + 1;
            ArrayDeque stack = (ArrayDeque) this.target;
            int nextMin = RopeChunk.minLength(nextIndex);
            // Merging happens only when the stack top is shorter than the next level's minimum;
            // otherwise the chunk is pushed unchanged.
            if (!stack.isEmpty() && ((ByteChunk) stack.peek()).size() < nextMin) {
                int indexMin = RopeChunk.minLength(index);
                ByteChunk merged = (ByteChunk) stack.pop();
                // Entries below this level's minimum are joined from the top down. Each popped
                // entry becomes the left side, so the byte order is kept.
                while (!stack.isEmpty() && ((ByteChunk) stack.peek()).size() < indexMin) {
                    ByteChunk left = (ByteChunk) stack.pop();
                    merged = new RopeChunk(left, merged);
                }
                RopeChunk rope = new RopeChunk(merged, chunk);
                // The new rope keeps absorbing the stack top as its left part while that top is
                // shorter than the minimum one level above the rope's own length.
                while (!stack.isEmpty()) {
                    int ropeIndex = Arrays.binarySearch(RopeChunk.MIN_LENGTHS, rope.totalLength);
                    if (ropeIndex < 0) {
                        ropeIndex = -(ropeIndex + 1) - 1;
                    }
                    ropeIndex++;
                    int ropeMin = RopeChunk.minLength(ropeIndex);
                    if (((ByteChunk) stack.peek()).size() >= ropeMin) {
                        break;
                    }
                    ByteChunk left = (ByteChunk) stack.pop();
                    rope = new RopeChunk(left, rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(chunk);
            return;
        }
        // An unbalanced chunk must be a RopeChunk. Its left half is pushed before its right, so
        // the bytes stay in order.
        if (!(chunk instanceof RopeChunk)) {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found ".concat(String.valueOf(chunk.getClass())));
        }
        RopeChunk rope = (RopeChunk) chunk;
        this.pushRope(rope.left);
        this.pushRope(rope.right);
    }

    @Override
    public final void recordInt(long start, int value) {
        ((TimingSource) target).recorder.recordDuration(System.currentTimeMillis() - start, value);
    }

    @Override
    public final void recordString(long start, String message, int value) {
        ((TimingSource) target).recorder.recordEvent(value, System.currentTimeMillis() - start, null, null, message);
    }

    public ListenerAdapter() {
        // Kind 12, with an empty deque as target: the stack that pushRope works on.
        int i = 12;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.kind = i;
        this.target = arrayDeque;
    }

    @Override
    public final void dispatch(Object listener) {
        // Kinds 2, 3, 4 and 10 hand target to a listener of the matching type, and kind 10 passes
        // only the pair's second element. Every other kind treats the listener as a TableObserver.
        switch (this.kind) {
            case 2: {
                ((AdFailureListener) listener).onAdFailed((AdEvent) this.target);
                return;
            }
            case 3: {
                ((ParamsListener) listener).onParams((KeyParamPair) this.target);
                return;
            }
            case 4: {
                ((StateObserver) listener).onState((StateSnapshot) this.target);
                return;
            }
            case 10: {
                EntryReceiver receiver = (EntryReceiver) listener;
                EntryPair pair = (EntryPair) this.target;
                receiver.receive(pair.second);
                return;
            }
            default: {
                ((TableObserver) listener).onEntry((TableEntryItem) this.target);
                return;
            }
        }
    }
}
