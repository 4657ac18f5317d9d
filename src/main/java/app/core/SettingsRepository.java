package app.core;

/**
 * Two helpers of the home screen that R8 merged into one class:
 * <ul>
 *   <li>{@code SettingsRepository(ApiInfo)}: a settings reader; {@link #first} is a snapshot
 *   reader of the application settings, {@link #refresh()} reads them again;</li>
 *   <li>{@code SettingsRepository(Context)}: the permission checker of the screen; {@link #first}
 *   is the context the permissions are checked in, {@link #second} the state of the "pause app
 *   activity if unused" setting.</li>
 * </ul>
 */
public class SettingsRepository {
    public final ApiInfo info;
    /** Snapshot reader of the settings (settings reader role). */
    public Object first;
    /** Unused-app restriction state (permission checker role). */
    public Object second;

    public SettingsRepository(ApiInfo info) {
        this.info = info;
        info.load();
        this.first = new ObjectWrapper(10, info.preferences);
    }

    public SettingsRepository(android.content.Context context) {
        this.info = new ApiInfo(context);
        this.first = context;
        this.second = new SetOfferCallback(this.info);
    }

    /** Reads the settings again. */
    public void refresh() {
        if (this.first instanceof ObjectWrapper) {
            this.info.load();
            ((ObjectWrapper) this.first).loadSnapshot();
        }
    }
}
