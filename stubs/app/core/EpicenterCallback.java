// Stand-in for a renamed R8-merged class of the bundled Google libraries (ads SDK listener calls, Firebase
// Crashlytics stack-trace trimming and settings parsing, Play billing callbacks): one small callback per kind.
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class EpicenterCallback implements BaseSetPresenter.Action<Object>, FailureResult.SettingsParser {
    /** Largest stack a trimmed trace keeps (crashlytics MiddleOutStrategy). */
    public static final int MAX_STACK_SIZE = 1024;

    public static final EpicenterCallback INSTANCE = new EpicenterCallback(0);

    public final int kind;

    public EpicenterCallback(int kind) {
        this.kind = kind;
    }

    /** Kind 27 forwards the event to each PresenterOwner listener; other kinds call nothing. */
    @Override
    public void apply(Object listener) {
        if (this.kind == 27 && listener instanceof PresenterOwner) {
            ((PresenterOwner) listener).dispatchEvent();
        }
    }

    /**
     * Keeps the first and last frames of a trace longer than MAX_STACK_SIZE, dropping the middle
     * (the front half gets the extra frame of an odd size).
     */
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] stack) {
        if (stack.length <= MAX_STACK_SIZE) {
            return stack;
        }
        int backHalf = MAX_STACK_SIZE / 2;
        int frontHalf = MAX_STACK_SIZE - backHalf;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_STACK_SIZE];
        System.arraycopy(stack, 0, trimmed, 0, frontHalf);
        System.arraycopy(stack, stack.length - backHalf, trimmed, frontHalf, backHalf);
        return trimmed;
    }

    /**
     * The settings model of this copy has no known constructor, so no settings version can be
     * turned into one here; the caller treats the failure as a failed fetch.
     */
    @Override
    public SettingsModel parseSettings(FailureResult clock, JSONObject json) throws JSONException {
        throw new JSONException("Settings version " + json.optInt("settings_version") + " cannot be parsed");
    }
}
