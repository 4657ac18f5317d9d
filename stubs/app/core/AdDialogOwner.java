// Stand-in for a renamed class of the ads SDK (play-services-ads): the owner of an ad overlay dialog, holding its host.
package app.core;

/** Owner of an ad overlay; {@link #host} is the {@link DialogHost} whose activity shows it. */
public class AdDialogOwner {
    public Object host;

    public AdDialogOwner(Object host) {
        this.host = host;
    }
}
