// Stand-in for a renamed listener interface of the bundled ExoPlayer (media3): told about a format entry.
package app.core;

public interface TableObserver {

    void onEntry(TableEntryItem entry);
}
