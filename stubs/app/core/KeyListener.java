// Stand-in for a renamed interface of the ads SDK (play-services-ads): listener for key/parameter changes and input events of an ad session.
package app.core;

public interface KeyListener {
    void onPairChanged(KeyParamPair event);

    void onInput(InputEvent event);
}
