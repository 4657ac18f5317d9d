// Stand-in for a renamed callback interface of the ads SDK (play-services-ads): receives a loaded key/value.
package app.core;

public interface KeyReceiver {

    void onKeyReceived(HmacKey key);
}
