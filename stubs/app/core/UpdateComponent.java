// Stand-in for the renamed dependency component of Play's in-app update library: it provides the
// process's one update manager.
package app.core;

public class UpdateComponent {
    public final InstanceProvider updateManagerProvider;

    public UpdateComponent(ContextModule module) {
        AppUpdateManager manager = new AppUpdateManager(module.context);
        this.updateManagerProvider = () -> manager;
    }
}
