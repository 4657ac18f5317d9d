// Stand-in for a renamed class: the download-cancel outcome's holder, b the pending download's click listener.
package app.core;

public class hy {
    public final DownloadIconClickListener b;

    public hy(DownloadIconClickListener b) {
        this.b = b;
    }
}
