// Stand-in for a renamed listener interface of a bundled AndroidX view (page/level change callbacks).
package app.core;

public interface ChangeListener {

    void onLevelChanged(int index, float level);

    void onCountChanged(int count);

    void onIndexChanged(int index);
}
