package app.core;

import android.animation.Animator;
import android.content.Context;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;
import android.view.animation.Animation;

import java.util.HashSet;
import java.util.Map;

/**
 * Several small value classes that R8 merged into one. The constructor used decides the role:
 * <ul>
 *   <li>{@code ApiInfo(Context)}: the settings helper of a screen or service. It keeps the context
 *   and, once loaded, the application's settings store in {@link #preferences}.</li>
 *   <li>{@code ApiInfo(String, Object, Object)}: a Play services API descriptor (name, client
 *   builder, client key).</li>
 *   <li>{@code ApiInfo(String, int, Object)}: a failure of a REST call (error type and cause).</li>
 *   <li>{@code ApiInfo(int, Object, Object, boolean)}: an ad request (handler and event).</li>
 *   <li>{@code ApiInfo(int, Animation)} / {@code ApiInfo(Animator)}: the animation or animator of
 *   a fragment transition.</li>
 *   <li>{@code ApiInfo(Map, Object)}: the selections and changes of one dispatch pass.</li>
 *   <li>{@code ApiInfo(Object, int, Object)}: a provided instance and its source.</li>
 *   <li>{@code ApiInfo(Object)}: a plain holder (messenger of an RPC channel, codec controller...).</li>
 * </ul>
 */
public class ApiInfo {
    /** Role of this instance; see the class comment. */
    public final int kind;

    // Settings role.
    public Object context;
    public Object preferences;

    // Api descriptor role.
    public String name;
    public Object clientBuilder;
    public Object clientKey;

    // Failure role.
    public Object errorType;
    public Object cause;

    // Ad request role.
    public Object target;
    public Object event;
    public Object requestKey;
    public boolean flag;

    // Fragment animation role.
    public Object animation;
    public Object animator;

    // Dispatch pass role.
    public Object selections;
    public Object changes;

    // Codec controller role.
    public Object controller;
    public Object codecs;

    public ApiInfo(Context context) {
        this.kind = 0;
        this.context = context;
    }

    public ApiInfo(String name, Object clientBuilder, Object clientKey) {
        this.kind = 1;
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public ApiInfo(String errorType, int kind, Object cause) {
        this.kind = kind;
        this.errorType = errorType;
        this.cause = cause;
    }

    public ApiInfo(int kind, Object target, Object event, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.event = event;
        this.requestKey = event;
        this.flag = flag;
    }

    public ApiInfo(int kind, Animation animation) {
        this.kind = kind;
        this.animation = animation;
    }

    public ApiInfo(Animator animator) {
        this.kind = 7;
        this.animator = animator;
    }

    public ApiInfo(Map selections, Object changes) {
        this.kind = 8;
        this.selections = selections;
        this.changes = changes;
    }

    public ApiInfo(Object instance, int kind, Object source) {
        this.kind = kind;
        this.target = instance;
        this.clientKey = source;
    }

    /** Plain holder of one object, e.g. the messenger of an RPC channel or a codec controller. */
    public ApiInfo(Object target) {
        this.kind = 10;
        this.target = target;
        this.controller = target;
        this.codecs = new HashSet();
    }

    /** Loads the application's settings store once; later calls keep the loaded store. */
    public void load() {
        if (this.preferences == null) {
            Context app = ((Context) this.context).getApplicationContext();
            if (app instanceof BaseApplication) {
                this.preferences = ((BaseApplication) app).settingsStore;
            }
        }
        if (this.preferences instanceof AppSettings) {
            ((AppSettings) this.preferences).ensureLoaded();
        }
    }

    public void reload() {
        load();
    }

    public void open() {
        load();
    }

    public void setup() {
        load();
    }

    public void validate() {
        load();
    }

    public void register() {
        load();
    }

    /** True while someone is logged in: a token and non-zero user and system ids are stored. */
    public boolean isEnabled() {
        load();
        ObjectWrapper props = new ObjectWrapper(10, this.preferences);
        return !props.getString("access_token", "").isEmpty()
                && props.getLong(0L, "user_id") != 0L && props.getLong(0L, "system_id") != 0L;
    }

    /** The stored app style, "device" or "remote", or "" before login. */
    public String getAppStyle() {
        load();
        return new ObjectWrapper(10, this.preferences).getString("app_style", "");
    }

    /** Result of an asynchronous operation; the listener role forwards it to its target. */
    public void onResult(Object result) {
        if (this.target instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer) this.target).accept(result);
        }
    }

    /** Same as {@link #onResult(Object)}. */
    public void deliver(Object result) {
        onResult(result);
    }

    /** Removes a codec from the loudness controller and from the set of attached codecs. */
    public void detachCodec(MediaCodec codec) {
        if (this.codecs != null && ((HashSet) this.codecs).remove(codec)
                && Build.VERSION.SDK_INT >= 35 && this.controller != null) {
            ((LoudnessCodecController) this.controller).removeMediaCodec(codec);
        }
    }
}
