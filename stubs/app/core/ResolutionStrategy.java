// Stand-in for a renamed R8-merged class of the bundled Google libraries (ads SDK listener calls, Firebase
// Crashlytics settings parsing, the ExoPlayer default load-error policy): one small callback per kind.
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ResolutionStrategy implements BaseSetPresenter.Action<Object>, FailureResult.SettingsParser {
    /** The default load-error handling policy of the media sources. */
    public static final ResolutionStrategy DEFAULT = new ResolutionStrategy(-1);

    public final int kind;

    public ResolutionStrategy(int kind) {
        this.kind = kind;
    }

    /** Kind 27 tells each StopObserver listener to stop; other kinds call nothing. */
    @Override
    public void apply(Object listener) {
        if (this.kind == 27 && listener instanceof StopObserver) {
            ((StopObserver) listener).onStop();
        }
    }

    /** See EpicenterCallback.parseSettings: no settings model can be built in this copy. */
    @Override
    public SettingsModel parseSettings(FailureResult clock, JSONObject json) throws JSONException {
        throw new JSONException("Settings version " + json.optInt("settings_version") + " cannot be parsed");
    }
}
